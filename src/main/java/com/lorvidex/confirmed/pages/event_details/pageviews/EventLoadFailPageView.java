/*
 * Shows an event that can no longer be joined or that failed to load. The event's product
 * thumbnails fill the gallery, and the title and body text depend on the fail state read in
 * create. An about button opens the about page view with a tracking-tagged version of the event's
 * info link, passed under the same bundle key that EventAboutPageView reads.
 */
package com.lorvidex.confirmed.pages.event_details.pageviews;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.details.gallery.PhotoGallery;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.TrackingUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.HostActivity;

public class EventLoadFailPageView extends EventDetailsBasePageView
{
    /**
     * Values expected under the "BundleKeys.fail_state" key; any other value is treated like
     * FINISHED.
     */
    public static final String FINISHED       = "finished";
    public static final String CLAIMED_NOTHING = "claimed_nothing";
    public static final String LOAD_FAIL       = "load_fail";

    @BindView(R.id.about_button)
    protected MultiLanguageButton _aboutButton;

    @BindView(R.id.title)
    protected MultiLanguageTextView _titleLabel;

    @BindView(R.id.body)
    protected MultiLanguageTextView _bodyLabel;

    @BindView(R.id.gallery)
    protected PhotoGallery _gallery;

    private String _flurryEvent;
    private Uri _aboutUri;


    @Override
    public int getLayoutId()
    {
        return R.layout.pageview_event_signup_closed;
    }


    @Override
    public void create(HostActivity activity, Page page, View rootView, Bundle savedInstanceState)
    {
        super.create(activity, page, rootView, savedInstanceState);

        // Product name for the event's location, inserted twice into the finished message.
        final String productNameReadable = _event.getProductName(_event.getLocation());

        if(_event.getProductThumbs() != null)
        {
            _gallery.setUrls(_event.getProductThumbs());
        }

        // Adds a tracking extra from a string resource to the info link; the about button later
        // sends this URI.
        _aboutUri = TrackingUtils.formatUri(_event.infoLink, getContext().getResources().getString(R.string.flurry_extra_aboutrelease_signupclosed));
        _aboutButton.setEnabled(true);

        final String failState = savedInstanceState.getString("BundleKeys.fail_state");

        // With no fail state, the labels keep whatever text the layout holds.
        if(failState != null)
        {
            switch(failState)
            {
                // FINISHED, CLAIMED_NOTHING and unknown states all show the same finished title
                // and body.
                case FINISHED:
                default:
                {
                    _titleLabel.setText(LanguageManager.getStringById("event_finished_title"));
                    _bodyLabel.setText(LanguageManager.getStringById("event_finished", productNameReadable, productNameReadable));
                    break;
                }
                case CLAIMED_NOTHING:
                {
                    _titleLabel.setText(LanguageManager.getStringById("event_finished_title"));
                    _bodyLabel.setText(LanguageManager.getStringById("event_finished", productNameReadable, productNameReadable));
                    break;
                }
                case LOAD_FAIL:
                {
                    // Hides the title and about button and shows only a generic error.
                    _titleLabel.setVisibility(View.GONE);
                    _bodyLabel.setText(LanguageManager.getStringById("error_event_load_error"));
                    _aboutButton.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }


    @OnClick(R.id.about_button)
    protected void onAboutButtonClick()
    {
        final Bundle data = new Bundle();
        // EventAboutPageView reads this key back as its URL.
        data.putString("BundleKeys.about_url", _aboutUri.toString());

        goView(R.id.event_about_pageview, data);
    }


    @Override
    public void onDestroy()
    {
        // The listener and gallery are released before base teardown.
        _aboutButton.setOnClickListener(null);

        _gallery.onDestroy();

        super.onDestroy();
    }
}
