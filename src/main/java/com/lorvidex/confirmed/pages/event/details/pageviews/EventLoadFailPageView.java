/*
 * Shows why an event cannot be shown or joined: either a load error or an event that is over.
 * onPageCreated fills the gallery and the about link from the selected event, then picks the texts
 * by the fail_state bundle value. The about button opens the about page with the resolved link and
 * logs the analytics event name chosen for that state.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.pages.event.details.ui.PhotoGallery;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.flurry.android.FlurryAgent;
import com.gpshopper.adidas.R;

import java.util.HashMap;
import java.util.Map;

import o.LinkResolver;
import o.LocalizedStrings;
import o.PageHost;
import o.PageState;

public class EventLoadFailPageView extends EventDetailsBasePageView {
    @Bind(R.id.gallery)
    protected PhotoGallery _gallery;

    @Bind(R.id.about_button)
    protected MultiLanguageButton _aboutButton;

    @Bind(com.lorvidex.sso_lib.R.id.title)
    protected MultiLanguageTextView _titleLabel;

    @Bind(R.id.body)
    protected MultiLanguageTextView _bodyLabel;

    /**
     * Set only in the two finished cases; it stays null for load_fail or a missing fail state.
     */
    private String flurryEventName;

    /**
     * Set only when the event has details, the same case that enables the about button, so an
     * enabled button finds it set.
     */
    private Uri aboutUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.pageview_event_signup_closed;
    }

    @Override
    public final void onPageCreated(PageHost pageHost, PageState state, View page, Bundle bundle) {
        super.onPageCreated(pageHost, state, page, bundle);

        // Every branch sets the button's enabled state, and it is enabled only when event details
        // exist.
        if (event != null) {
            if (event.getProduct() != null) {
                _gallery.setItems(event.getProduct().images);
            }

            if (event.getEvent() != null) {
                aboutUrl = LinkResolver.resolve(event.getEvent().infoLink, getContext().getResources().getString(R.string.flurry_extra_aboutrelease_signupclosed));
                _aboutButton.setEnabled(true);
            } else {
                _aboutButton.setEnabled(false);
            }
        } else {
            _aboutButton.setEnabled(false);
        }

        // With no fail state, the layout's own texts stay as they are.
        String fail = bundle.getString("BundleKeys.fail_state");

        if (fail != null) {
            switch (fail) {
                // A load failure hides the title and the about button and shows only the error
                // body.
                case "load_fail":
                    _titleLabel.setVisibility(View.GONE);
                    _bodyLabel.setText(LocalizedStrings.get("error_event_load_error"));
                    _aboutButton.setVisibility(View.GONE);
                    break;
                case "claimed_nothing": {
                    _titleLabel.setText(LocalizedStrings.get("event_finished_title"));
                    String finishedFormat = LocalizedStrings.get("event_finished");
                    // The same product name fills both template arguments; a missing template
                    // leaves the body null.
                    _bodyLabel.setText(finishedFormat == null ? null : String.format(finishedFormat, event.getProductByCountryCode().name,
                            event.getProductByCountryCode().name));
                    flurryEventName = "NO Success - Learn More About Release";
                    break;
                }
                // Any other non-null value gets the same finished texts as claimed_nothing but a
                // different analytics name.
                default: {
                    _titleLabel.setText(LocalizedStrings.get("event_finished_title"));
                    String finishedFormat = LocalizedStrings.get("event_finished");
                    _bodyLabel.setText(finishedFormat == null ? null : String.format(finishedFormat, event.getProductByCountryCode().name,
                            event.getProductByCountryCode().name));
                    flurryEventName = "Learn More About This Release Event Over";
                }
            }
        }
    }

    @OnClick(R.id.about_button)
    protected void onAboutButtonClick() {
        Bundle args = new Bundle();
        // Needs aboutUrl to be set, which holds while the button is enabled.
        args.putString("BundleKeys.about_url", aboutUrl.toString());
        goToPage(R.id.event_about_pageview, args);
        Map<String, String> params = new HashMap<>();
        params.put("Launch Event Name", event.getEvent().name);
        // Logs the analytics name chosen in onPageCreated, with the event's name as a parameter.
        FlurryAgent.logEvent(flurryEventName, params);
    }
}
