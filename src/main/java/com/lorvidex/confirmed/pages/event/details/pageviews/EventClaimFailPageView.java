/*
 * Explains why a reservation claim failed, using the reason the checking page put in args. Reason
 * 2 gets the size text and every other reason gets the release text; both are formatted with the
 * product name for the country of the joined location's city. When the event's info link is a
 * valid URL it is shown and kept as infoUri, which the more button opens on the about page;
 * otherwise the text and button are hidden. The page view and each button press log an analytics
 * event with the event name.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.vo.event.ProductModelCountryVO;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Map;

import core.ErrorPage;
import core.LocalizedStrings;
import core.PageHost;
import core.PageState;

public class EventClaimFailPageView extends EventDetailsBasePageView
{
    @Bind(R.id.title_text)
    protected MultiLanguageTextView _titleText;
    @Bind(R.id.explanation_text)
    protected MultiLanguageTextView _explanationText;
    @Bind(R.id.txt_check_adidas)
    protected MultiLanguageTextView _checkText;
    @Bind(R.id.btn_event_claim_fail_more)
    protected MultiLanguageButton _infoButton;

    /**
     * Null unless infoLink is a valid URL; the more button is visible only when it is set.
     */
    private Uri infoUri;

    @Override
    public final int getLayoutId()
    {
        return R.layout.pageview_event_claim_fail;
    }


    @Override
    public final void onPageCreated(final PageHost host, final PageState state, View rootView, Bundle args)
    {
        super.onPageCreated(host, state, rootView, args);

        // Defaults to 0 when no reason was stored, which falls through to the release text.
        int failReason = args.getInt("BundleKeys.reservation_fail_reason", 0);

        int locationId = event.getJoinedEvent().locationId;

        // The product is picked by the country code of the city that holds the joined event's
        // location.
        ProductModelCountryVO product = event.getProductByCountryCode(event.getCityByLocationId(locationId).country.code);

        if (failReason == 2)
        {
            _titleText.setText(LocalizedStrings.getString("event_claim_fail_size_title"));
            String explanation = LocalizedStrings.getString("event_claim_fail_size_explanation");
            // A missing localized string sets null text instead of formatting; otherwise the
            // template receives the product name once.
            _explanationText.setText(explanation == null ? null : String.format(explanation, product.name));

        }
        else // all other errors
        {
            _titleText.setText(LocalizedStrings.getString("event_claim_fail_release_title"));
            String explanation = LocalizedStrings.getString("event_claim_fail_release_explanation");
            // The product name is passed twice, so it fills up to two placeholders in the release
            // template.
            _explanationText.setText(explanation == null ? null : String.format(explanation, product.name, product.name));
        }

        // URLUtil.isValidUrl returns false for null or empty links, so such events keep infoUri
        // null and hide the text and button.
        if (URLUtil.isValidUrl(event.getEvent().infoLink))
        {
            String check = LocalizedStrings.getString("event_claim_fail_check_adidas");
            _checkText.setText(check == null ? null : String.format(check, event.getEvent().infoLink));
            infoUri = Uri.parse(event.getEvent().infoLink);
        }

        _checkText.setVisibility(infoUri == null ? View.GONE : View.VISIBLE);
        _infoButton.setVisibility(infoUri == null ? View.GONE : View.VISIBLE);

        String eventName = event.getEvent().name;
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put("Launch Event Name", eventName);
        FlurryAgent.logEvent("NO Success - Fail to Claim", articleParams);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_event_claim_fail_more)
    protected void onMoreButtonClick()
    {
        Bundle args = new Bundle();
        // infoUri is set whenever this runs, because the button is shown only when infoUri is not
        // null.
        args.putString("BundleKeys.about_url", infoUri.toString());
        navigator.navigate(R.id.event_about_pageview, args);

        String eventName = event.getEvent().name;
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put("Launch Event Name", eventName);
        FlurryAgent.logEvent("NO Success - Learn More About Release", articleParams);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_event_claim_fail_return)
    protected void onHomeButtonClick()
    {
        // Clearing the back stack first means that going back from the error page cannot return to
        // the claim flow.
        navigator.history.backStack.clear();
        navigateTo(ErrorPage.create());

        String eventName = event.getEvent().name;
        Map<String, String> articleParams = new HashMap<>();
        articleParams.put("Launch Event Name", eventName);
        FlurryAgent.logEvent("NO Success - Return Home", articleParams);
    }
}
