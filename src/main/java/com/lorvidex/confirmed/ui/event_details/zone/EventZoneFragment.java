/*
 * Shows an event's zones on a map with a spinner of size entries, and tells the user whether they
 * are inside a zone or why their location cannot be used. A presenter drives it through the screen
 * contract, calling showZones, setDetectingLocation, setLocationState and setZoneHighlighted to
 * switch the bottom panels. The fragment reports spinner picks, taps on location prompts and
 * location provider broadcasts back through selectLocation and updateLocation. The map methods
 * forward to mapDelegate. Views bound with ButterKnife sit beside panels looked up lazily from
 * rootView, and those lazy references are dropped when the view is destroyed.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.Px;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.EventModel;
import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.data.models.SizeModel;
import com.lorvidex.confirmed.ui.PresenterFragment;
import com.lorvidex.confirmed.ui.common.AdidasTextView;
import com.lorvidex.confirmed.ui.common.CatalogSection;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.List;

public class EventZoneFragment extends PresenterFragment<EventZonePresenter> implements EventZoneScreenContract.ScreenPresenter {

    @BindView(R.id.event_zone_spinner_container)
    View spinnerZoneContainer;
    @BindView(R.id.event_zone_spinner)
    Spinner spinnerZone;
    @BindView(R.id.evenz_zone_spinner_img)
    View spinnerZoneImg;

    @BindView(R.id.event_zone_tv_title)
    AdidasTextView tvTitle;
    @BindView(R.id.event_zone_tv_body)
    AdidasTextView tvBody;
    @BindView(R.id.event_zone_bottom_text_container)
    View textContainer;

    /**
     * Map operations are forwarded here, and onCreate already styles polygons through it, so it
     * must be set before onCreate runs.
     */
    EventZoneMapView mapDelegate;

    private View rootView;
    /**
     * Looked up from rootView on first use in setDetectingLocation or setLocationState, and reset
     * in onDestroyView.
     */
    private View detectingLocationView;
    private View locationOffView;
    private View openSettingsButton;
    private AdidasTextView invalidLocationText;
    /**
     * Created once with the fragment, then registered in onResume and unregistered in onPause.
     */
    private LocationProvidersReceiver locationReceiver = new LocationProvidersReceiver();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = getContext();
        Resources resources = context.getResources();

        // Reads the stroke width, a white stroke, the valid and invalid fill colours and a
        // big_margin touch padding, and passes them to the map delegate before any view exists.
        setPolygonStyle(resources.getDimensionPixelOffset(R.dimen.event_zone_overlay_stroke_width),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.event_zone_map_overlay_valid),
                ContextCompat.getColor(context, R.color.event_zone_map_overlay_invalid),
                resources.getDimensionPixelOffset(R.dimen.big_margin));
    }

    @Override
    protected LocationTracker.Priority getTrackingPriority() {
        return LocationTracker.Priority.HIGH;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter gets its view before the layout is inflated, so it is attached before
        // onViewCreated attaches the map.
        getPresenter().setView(this);
        rootView = inflater.inflate(R.layout.fragment_event_zone, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the map placeholder container and the saved state to the delegate once the view
        // hierarchy exists.
        attachMap(this, R.id.event_zone_placeholder_map_fragment, view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for location provider changes only while the fragment is resumed.
        getActivity().registerReceiver(locationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must mirror the registration in onResume, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(locationReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // These views belong to the destroyed hierarchy, and clearing them makes the next view
        // look up fresh ones from the new rootView.
        detectingLocationView = null;
        locationOffView = null;
        openSettingsButton = null;
        invalidLocationText = null;

        rootView = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the presenter unchanged.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }


    //--------------------------//
    // region Locations
    //--------------------------//
    @Override
    public void showProgress() {
        super.showProgress();

        // Only runs when the spinner is bound. The container is disabled with it so taps on the
        // container cannot open the list during progress.
        if (spinnerZone != null) {
            spinnerZone.setEnabled(false);
            spinnerZoneContainer.setEnabled(false);
        }
    }

    @Override
    public void showZones(SizeModel selectedSize, List<SizeModel> sizeList) {

        // A selected size with no list becomes a one-item list. For example, selectedSize S with
        // an empty sizeList gives [S], which then takes the disabled single-entry branch.
        if (null != selectedSize  && (sizeList == null || sizeList.isEmpty())) {
            sizeList = new ArrayList<>();
            sizeList.add(selectedSize);
        }
        // The dropdown arrow and tapping are offered only when there is a real choice. With zero
        // or one entries, both are turned off.
        if(sizeList.size()>1) {
            spinnerZoneImg.setVisibility(View.VISIBLE);
            spinnerZone.setEnabled(true);
            spinnerZoneContainer.setEnabled(true);
        }
        else{
            spinnerZoneImg.setVisibility(View.GONE);
            spinnerZone.setEnabled(false);
            spinnerZoneContainer.setEnabled(false);
        }

        spinnerZone.setAdapter(new CatalogSection(spinnerZone, getContext(), sizeList, ZoneNameFormatter.getInstance()));

        // Matches by reference rather than equals(), so selectedSize must be the same instance as
        // an entry to be preselected. Otherwise the spinner keeps its default position.
        for(int i = 0; i < sizeList.size(); i++) {
            if(selectedSize == sizeList.get(i)) {
                spinnerZone.setSelection(i);
                break;
            }
        }

        // Final copy for the listener, which maps the chosen position back to that entry's id.
        final List<SizeModel> zoneList = sizeList;
        spinnerZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getPresenter().selectLocation(zoneList.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Intentionally left blank
            }
        });
    }

    @Override
    public void setDetectingLocation(boolean visible) {

        if (detectingLocationView == null) {
            // Views that have no @BindView are looked up in rootView here and in setLocationState.
            detectingLocationView = ButterKnife.findById(rootView, R.id.zone_detecting_location);
        }

        detectingLocationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // While the indicator is shown, tapping it asks the presenter to update location. Hiding
        // it also removes the listener.
        detectingLocationView.setOnClickListener(visible ? v -> getPresenter().updateLocation(true) : null);
        if (visible) {
            // Hiding the indicator does not bring the zone text back; setZoneHighlighted or
            // setLocationState decide that.
            textContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLocationState(boolean visible, boolean gpsTurnedOff) {

        if (locationOffView == null) {
            // All three views are looked up together, so invalidLocationText and
            // openSettingsButton are non-null whenever locationOffView is.
            locationOffView = ButterKnife.findById(rootView, R.id.zone_location_off);
            invalidLocationText = ButterKnife.findById(locationOffView, R.id.invalid_location_text);
            openSettingsButton = ButterKnife.findById(locationOffView, R.id.invalid_location_open_settings_button);
        }

        // The view is hidden only when both flags are set
        boolean hide = visible && gpsTurnedOff;
        locationOffView.setVisibility(hide ? View.GONE : View.VISIBLE);

        if (!hide) {
            // True only when a rationale for fine location should be shown.
            boolean hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

            // With the permission granted (visible) only the providers can be off; the two
            // permission strings differ only by whether a rationale should be shown.
            @StringRes int titleId = visible ? R.string.location_off_open_phone_settings
                                                  : hasPermission
                                                        ? R.string.location_permission_disabled_tap_here
                                                        : R.string.location_permission_disabled_open_settings;

            invalidLocationText.setText(stringProvider.getString(titleId));

            // Stays zero when the settings button sits below the text, and becomes big_margin when
            // the text stands alone.
            int paddingBottom = 0;
            // Example: visible true, gpsTurnedOff false and a rationale due gives the
            // open-phone-settings text as a tappable item with extra padding and no button. Any
            // call with visible false takes the else branch with the button.
            if (visible && hasPermission) { // Show only text
                invalidLocationText.setOnClickListener(v -> getPresenter().updateLocation(true));
                invalidLocationText.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.item_selector_dark));
                paddingBottom = getResources().getDimensionPixelSize(R.dimen.big_margin);
                openSettingsButton.setVisibility(View.GONE);
                openSettingsButton.setOnClickListener(null);
            } else { // Show text and the settings button
                openSettingsButton.setOnClickListener(v -> getPresenter().updateLocation(true));
                openSettingsButton.setVisibility(View.VISIBLE);
                invalidLocationText.setOnClickListener(null);
                invalidLocationText.setBackground(null);
            }
            invalidLocationText.setPadding(invalidLocationText.getPaddingLeft(), invalidLocationText.getPaddingTop(),
                    invalidLocationText.getPaddingRight(), paddingBottom);
            // The zone result text gives way to this panel.
            textContainer.setVisibility(View.GONE);
        } else {
            // Drops both click listeners so the hidden panel cannot trigger location updates.
            openSettingsButton.setOnClickListener(null);
            invalidLocationText.setOnClickListener(null);
            locationOffView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.event_zone_spinner_container)
    void onEventZoneSpinnerClicked() {
        // Lets a tap anywhere on the container open the spinner's dropdown.
        spinnerZone.performClick();
    }

    // endregion
    //--------------------------//


    //--------------------------//
    // region Map
    //--------------------------//
    @Override
    public final void setZones(List<GeofenceLocationModel> zones, GeofenceLocationModel activeZone) {
        // The root is made visible when zones arrive, before the delegate draws them.
        rootView.setVisibility(View.VISIBLE);
        mapDelegate.setZones(zones, activeZone);
    }

    @Override
    public final void setZoneHighlighted(boolean highlighted) {
        Context context = getContext();

        // Inside a zone, the title uses the valid colour and in-zone strings; outside, it uses the
        // invalid colour and introduction strings. Both paths show the text container again after
        // the location panels hid it.
        if (highlighted) {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.event_zone_valid));
            tvTitle.setContentId(R.string.detail_zone_are_in_the_zone);
            tvBody.setContentId(R.string.detail_zone_in_message_old);
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.event_zone_invalid));
            tvTitle.setContentId(R.string.detail_zone_are_not_in_the_zone);
            tvBody.setContentId(R.string.introduction_zone_old);
        }
        textContainer.setVisibility(View.VISIBLE);

        mapDelegate.setZoneHighlighted(highlighted);
    }

    @Override
    public void setPolygonStyle(int strokeWidth, @ColorInt int strokeColor, @ColorInt int fillColorValid,
                                @ColorInt int fillColorInvalid, @Px int touchPadding) {

        mapDelegate.setPolygonStyle(strokeWidth, strokeColor, fillColorValid, fillColorInvalid, touchPadding);
    }

    @Override
    public void attachMap(Fragment parentFragment, @IdRes int fragmentContainerId, View rootView, Bundle savedInstanceState) {
        mapDelegate.attachMap(parentFragment, fragmentContainerId, rootView, savedInstanceState);
    }

    @Override
    public void clearMap() {
        mapDelegate.clearMap();
    }

    @Override
    public void setCenterZone(GeofenceLocationModel centerZone) {
        mapDelegate.setCenterZone(centerZone);
    }

    @Override
    public void setMyLocationControlsEnabled(boolean enabled) {
        mapDelegate.setMyLocationControlsEnabled(enabled);
    }

    @Override
    public void zoomToZones(List<GeofenceLocationModel> zones) {
        mapDelegate.zoomToZones(zones);
    }

    @Override
    public void setGesturesEnabled(boolean enabled) {
        mapDelegate.setGesturesEnabled(enabled);
    }

    @Override
    public void setEvent(EventModel event) {

    }

    // endregion
    //--------------------------//


    private class LocationProvidersReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts are ignored while user interaction is disabled. Otherwise location is
            // refreshed with false, unlike the true passed by user taps.
            if (isUserInteractionEnabled()) {
                EventZonePresenter presenter = getPresenter();

                presenter.updateLocation(false);
            }
        }
    }
}
