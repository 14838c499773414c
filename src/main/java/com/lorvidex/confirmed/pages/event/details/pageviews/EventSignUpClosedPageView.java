/*
 * Shows an event whose sign-up has closed: the product gallery, a title built from the product
 * name, and an about button that opens the event's info page. onPageCreated resolves the event's
 * info link into infoUri. That value decides whether the button is visible and is also what the
 * click handler passes on.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.pages.event.details.ui.PhotoGallery;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;

import common.LinkResolver;
import common.LocalizedStrings;
import o.PageHost;
import o.PageState;

public class EventSignUpClosedPageView extends EventDetailsBasePageView {
    @Bind(com.lorvidex.sso_lib.R.id.title)
    protected MultiLanguageTextView _titleLabel;

    @Bind(R.id.gallery)
    protected PhotoGallery _gallery;

    @Bind(R.id.about_button)
    protected MultiLanguageButton _aboutButton;
    /**
     * The button is visible only when infoUri is non-null, so the string passed under
     * "BundleKeys.about_url" comes from a resolved link.
     */
    @OnClick(R.id.about_button) protected void onAboutButtonClick() {
        Bundle args = new Bundle();
        args.putString("BundleKeys.about_url", infoUri.toString());
        openPageWithArgs(R.id.event_about_pageview, args);
        FlurryAgent.logEvent("Learn More About This Release Sign Up Closed", new HashMap<String, String>() {{
            put("Launch Event Name", event.getEvent().name);
        }});
    }

    @Override
    public int getLayoutId() {
        return R.layout.pageview_event_signup_closed;
    }

    @Override
    public void onPageCreated(PageHost host, PageState state, View view, Bundle args) {
        super.onPageCreated(host, state, view, args);
        if (event != null) {
            EventVO e = event.getEvent();
            if (event.getProduct() != null) {
                _gallery.setItems(event.getProduct().images);
            }

            // The info link is resolved together with a string resource passed as the second
            // argument. A null result hides the about button below.
            infoUri = LinkResolver.resolve(e.infoLink, getHostActivity().getResources().getString(R.string.flurry_extra_aboutrelease_signupclosed));
            String titleFormat = LocalizedStrings.get("event_closed_title");
            _titleLabel.setText(titleFormat == null ? null : String.format(titleFormat, event.getEvent().product.name));
        }

        // When event is null, infoUri is not assigned here, so the button stays hidden.
        _aboutButton.setVisibility(infoUri != null ? View.VISIBLE : View.GONE);
    }

    private Uri infoUri;
}
