/*
 * Pickup-location screen fragment: when it builds its content, it binds itself as the view of its
 * presenter and inflates fragment_pickup_location.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gpshopper.adidas.R;

public class PickupLocationFragment extends BasePickupLocationFragment<PickupLocationPresenter> {
    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PickupLocationPresenter presenter = getPresenter();
        // setView runs each time the content view is created, so a recreated view is bound again
        // to the same injected presenter.
        presenter.setView(this);
        // attachToRoot is false, so the inflated layout is returned to the caller rather than
        // being added to container here.
        return inflater.inflate(R.layout.fragment_pickup_location, container, false);
    }
}
