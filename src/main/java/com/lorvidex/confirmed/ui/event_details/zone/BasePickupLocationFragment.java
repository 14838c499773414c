/*
 * Shared base for screens that show a pickup store and its zone map. It binds three store text
 * views, configures a map delegate with gestures and location controls off, attaches the map once
 * the view exists and then asks the presenter to reload. Presenter results arrive through the
 * ZoneView methods, which set text fields or pass zones to the map delegate, and onIdle clears the
 * map.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.gpshopper.adidas.R;

import java.util.List;

abstract class BasePickupLocationFragment<T extends BaseSummaryPresenter<? extends EventZoneFragmentContract.ZoneView>>
        extends PresenterFragment<T> implements EventZoneFragmentContract.ZoneView {

    @BindView(R.id.pickup_location_tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.pickup_location_tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.pickup_location_tv_store_hours)
    TextView tvStoreHours;
    /**
     * Nothing in this class assigns the delegate, yet onCreate already calls it, so it must be set
     * before super.onCreate here runs.
     */
    EventZoneMapView pickupDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickupDelegate.setPolygonStyle(0, 0, 0, 0, getResources()
                .getDimensionPixelOffset(R.dimen.big_margin));

        pickupDelegate.setGesturesEnabled(false);
        pickupDelegate.setMyLocationControlsEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is attached only once the view exists, and reload comes after so results reach
        // an attached map.
        pickupDelegate.attachMap(this, R.id.fragment_placeholder, view, savedInstanceState);

        getPresenter().reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the fragment's own view teardown, so the delegate releases its map last.
        pickupDelegate.onDestroyView();
    }

    @Override
    public void showName(String value) {
        tvStoreName.setText(value);
    }

    @Override
    public void showStoreAddress(String value) {
        tvStoreAddress.setText(value);
    }

    @Override
    public void showStoreHours(String value) {
        tvStoreHours.setText(value);
    }

    @Override
    public void showPickupZone(GeofenceLocationModel zone) {
        pickupDelegate.setCenterZone(zone);
    }

    @Override
    public void showZones(List<GeofenceLocationModel> zones) {
        pickupDelegate.zoomToZones(zones);
    }

    @Override
    public void onIdle() {
        pickupDelegate.clearMap();
    }

}
