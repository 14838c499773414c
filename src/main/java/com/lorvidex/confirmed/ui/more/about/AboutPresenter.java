/*
 * Fills and drives the about screen. It writes the version line into a text view and underlines
 * the clickable part of the customer service sentence. On click, it opens the customer service
 * page for the user's country in a web view. The country code comes from the account repository's
 * user model and is looked up in AppModel. If the country or its link is missing, the attached
 * error view receives a failure.
 */
package com.lorvidex.confirmed.ui.more.about;

import java.util.Locale;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.AccountRepository;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.views.BasePresenter;
import com.lorvidex.confirmed.views.ErrorView;
import com.gpshopper.adidas.R;

public class AboutPresenter extends BasePresenter<ErrorView> {

    private final LocalStrings resources;
    private final AboutActivity.AboutFragment fragment;
    private final AppModel countries;
    private final AccountRepository repository;

    AboutPresenter(AboutActivity.AboutFragment fragment, LocalStrings resources,
                   AccountRepository repository, AppModel countries) {
        this.fragment = fragment;
        this.resources = resources;
        this.repository = repository;
        this.countries = countries;
    }

    /**
     * The version is a fixed literal, formatted into the version string resource.
     */
    void showVersion(TextView text) {
        String version = "4.5.8";
        text.setText(resources.getString(R.string.about_adidas_version, version));
    }

    void showCustomerService(TextView text) {
        String fullString = resources.getString(R.string.faq_contact);
        String clickableString = resources.getString(R.string.faq_go_here);

        // indexOf returns -1 when the go-here phrase is not inside the contact sentence, and the
        // sentence is then shown plain with no underline.
        int startIndex = fullString.indexOf(clickableString);
        if(startIndex > -1) {
            int endIndex = startIndex + clickableString.length();

            SpannableString spannable = new SpannableString(fullString);
            spannable.setSpan(new UnderlineSpan(), startIndex,
                    Math.min(endIndex, fullString.length()), 0);
            text.setText(spannable);
        } else {
            text.setText(fullString);
        }
    }

    void openCustomerService() {
        boolean isError = true;

        // The code is upper-cased with the root locale so the lookup does not depend on the device
        // locale's case rules.
        String countryCode = repository.getUserModel().getCountryCode().toUpperCase(Locale.ROOT);
        Country country = countries.findCountry(countryCode);
        if (country != null) {
            String url = country.getUrls().get("customer_service");
            if (url != null) {
                ActivityNavigator.openWebView(fragment.getActivity(), url,
                        resources.getString(R.string.faq_customer_service));
                isError = false;
            }
        }

        if (isError) {
            // Reports either a missing country or a missing customer_service link through the
            // attached error view.
            getView().onFailure(new Exception());
        }
    }
}
