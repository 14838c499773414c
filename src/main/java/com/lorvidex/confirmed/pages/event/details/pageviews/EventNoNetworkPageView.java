/*
 * Shows an event page that only fills its photo gallery with the product's images and supplies its
 * own layout through getLayoutId; the base event page does the rest.
 */
package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.lorvidex.confirmed.pages.event.details.ui.PhotoGallery;
import com.gpshopper.adidas.R;

import o.PageHost;
import o.PageState;

public class EventNoNetworkPageView extends EventDetailsBasePageView {
    @Bind(R.id.gallery)
    protected PhotoGallery _gallery;

    @Override
    public int getLayoutId() {
        return R.layout.pageview_event_no_network;
    }

    @Override
    public void onPageCreated(PageHost host, PageState state, View view, Bundle args) {
        super.onPageCreated(host, state, view, args);

        // The event and its product may both be absent, and then the gallery is left untouched.
        if (event != null && event.getProduct() != null) {
            _gallery.setItems(event.getProduct().images);
        }
    }
}
