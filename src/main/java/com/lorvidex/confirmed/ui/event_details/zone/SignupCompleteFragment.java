/*
 * Shows the signup-complete screen: a map of the event zone, a state line and a description.
 * SignupCompletePresenter drives it through SignupCompleteContract.View. Every map call is passed
 * on to an EventZoneMapView. The polygon style is set in onCreate, the map is attached in
 * onViewCreated and released in onDestroyView. The root view stays invisible until the presenter
 * first calls showZoneMessage, and the OK button closes the hosting activity.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.gpshopper.adidas.R;

import java.util.List;

public class SignupCompleteFragment extends PresenterFragment<SignupCompletePresenter> implements SignupCompleteContract.View {
    @BindView(R.id.signup_complete_tv_state)
    TextView tvState;
    @BindView(R.id.signup_complete_tv_description)
    TextView tvDescription;

    EventZoneMapView mapView;

    private View rootView;

    /**
     * Reads the stroke width, a white stroke, the valid and invalid fill colours and the
     * big_margin padding for the user marker, and passes them to the map view before the layout
     * exists.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context self = getContext();
        final Resources resources = self.getResources();
        final int strokeWidth = resources.getDimensionPixelOffset(R.dimen.event_zone_overlay_stroke_width);
        final int strokeColor = ContextCompat.getColor(self, R.color.white);
        final int fillColorValid = ContextCompat.getColor(self, R.color.event_zone_map_overlay_valid);
        final int fillColorInvalid = ContextCompat.getColor(self, R.color.event_zone_map_overlay_invalid);
        final int overlayPadding = resources.getDimensionPixelOffset(R.dimen.big_margin);
        setPolygonStyle(strokeWidth, strokeColor, fillColorValid, fillColorInvalid, overlayPadding);
    }

    /**
     * The presenter gets this view before the layout is inflated.
     */
    @Override
    protected View createContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        getPresenter().setView(this);
        // Hidden until the zone state is known
        (this.rootView = inflater.inflate(R.layout.fragment_signup_complete, container, false)).setVisibility(View.INVISIBLE);
        return this.rootView;
    }

    /**
     * The map is attached into the fragment_placeholder container of the layout just created.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.attachMap(this, R.id.fragment_placeholder, view, savedInstanceState);
    }

    @Override
    public void setPolygonStyle(final int polygonStrokeWidth, final int polygonStrokeColor, final int polygonFillColorValid, final int polygonFillColorInvalid, final int userMarkerPadding) {
        this.mapView.setPolygonStyle(polygonStrokeWidth, polygonStrokeColor, polygonFillColorValid, polygonFillColorInvalid, userMarkerPadding);
    }

    @Override
    public void attachMap(final Fragment fragment, final int resId, final View view, final Bundle savedInstanceState) {
        this.mapView.attachMap(fragment, resId, view, savedInstanceState);
    }

    /**
     * The map view and the root reference are released along with the fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mapView.onDestroyView();
        this.rootView = null;
    }

    @Override
    public void clearMap() {
        mapView.clearMap();
    }

    @Override
    public void setCenterZone(final GeofenceLocationModel zone) {
        mapView.setCenterZone(zone);
    }

    @Override
    public void setZones(final List<GeofenceLocationModel> zones, final GeofenceLocationModel center) {
        this.mapView.setZones(zones, center);
    }

    @Override
    public void setMyLocationControlsEnabled(final boolean enabled) {
        mapView.setMyLocationControlsEnabled(enabled);
    }

    @Override
    public void setZoneHighlighted(final boolean highlighted) {
        mapView.setZoneHighlighted(highlighted);
    }

    @Override
    public void zoomToZones(final List<GeofenceLocationModel> zones) {
        this.mapView.zoomToZones(zones);
    }

    @Override
    public void setGesturesEnabled(final boolean enabled) {
        mapView.setGesturesEnabled(enabled);
    }

    /**
     * Makes the screen visible on the first message. valid picks the event_zone_valid colour,
     * otherwise event_zone_invalid, and ContextCompat turns the resource id into a colour.
     */
    @Override
    public void showZoneMessage(String message, boolean valid) {
        rootView.setVisibility(View.VISIBLE);
        tvState.setText(message);
        int color = valid ? R.color.event_zone_valid : R.color.event_zone_invalid;
        tvState.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    public void showDetailMessage(String message) {
        tvDescription.setText(message);
    }

    /**
     * Finishes the hosting activity without setting a result.
     */
    @OnClick(R.id.signup_complete_btn_ok)
    void onBtnOkClicked() {
        getActivity().finish();
    }
}
