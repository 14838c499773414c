/*
 * Shows a map with the geofence of the joined event's location, tracks the device location, and
 * colours the header and polygon green or red depending on whether the user is inside. Map setup
 * is asynchronous, so updateZoneState runs both when the map becomes ready and on page re-entry,
 * and zoomToGeofence waits until the map has loaded and a polygon exists. Picking another city
 * goes through CityMenuAdapter and CityChangeConfirmDialog. A confirmed update arrives as
 * action_updateEvent, which reloads details, and action_loadEventDetails then redraws the zone
 * from the refreshed session event.
 */
package com.lorvidex.confirmed.pages.event.details.city;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorvidex.confirmed.data.api.services.EventService;
import com.lorvidex.confirmed.data.vo.event.EventsDataVO;
import com.lorvidex.confirmed.pages.event.details.city.ui.dialogs.CitySignedUpDialog;
import com.lorvidex.confirmed.ui.dialogs.ProgressDialog;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.gpshopper.adidas.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.ActionCallbacks;
import o.ActionClient;
import o.AppSession;
import o.BasePageView;
import o.CalendarUtils;
import android.support.v4.content.ContextCompat;
import o.LocalizedStrings;
import o.LocationTracker;
import o.PageHost;
import o.PageState;

public class EventCityPageView extends BasePageView implements GoogleMap.OnMapClickListener, GoogleMap.OnCameraChangeListener, GoogleMap.OnMapLoadedCallback, LocationTracker.ConnectionListener
{
    private GoogleMap googleMap;
    /**
     * Set once onMapReady has run and not reset here, so on re-entry onViewCreated can update the
     * zone with the map it already has.
     */
    private boolean mapReady;
    /**
     * Null until drawGeofence adds a polygon, and null again after a details reload clears the
     * map. isUserInsideGeofence and zoomToGeofence treat null as no zone.
     */
    private Polygon geofencePolygon;
    private CityMenuAdapter cityAdapter;
    @Bind(R.id.city_menu) protected View _cityMenu;
    private ListView cityListView;
    private View menuBackground;
    /**
     * Package-private because CityMenuAdapter and CityChangeConfirmDialog read the joined event
     * from it; replaced from the event session on each details load.
     */
    EventsDataVO event;
    @Bind(R.id.city_status_bar) protected View _zoneStatusBar;
    @Bind(R.id.zone_icon) protected ImageView _zoneIcon;
    @Bind(R.id.header_switcher) protected ViewSwitcher _headerSwitcher;
    @Bind(R.id.city_text) protected MultiLanguageTextView _cityText;
    @Bind(R.id.change_city_text) protected MultiLanguageTextView _changeCityText;
    private CitySignedUpDialog signedUpDialog;
    CityChangeConfirmDialog changeCityDialog;
    /**
     * Set by onMapLoaded; zooming waits for it because a bounds-based camera update needs the map
     * laid out.
     */
    private boolean mapLoaded = false;

    @Override
    public final int getLayoutId()
    {
        return R.layout.pageview_event_city;
    }

    @Override
    public final void onViewCreated(PageHost pageHost, PageState pageState, View view, Bundle savedInstanceState)
    {
        super.onViewCreated(pageHost, pageState, view, savedInstanceState);

        // These two registrations form the chain started by CityChangeConfirmDialog: a successful
        // update triggers a details load, and only the load handler or a failure callback hides
        // the progress dialog.
        ActionClient actionClient = new ActionClient(context);
        actionClient.register("action_updateEvent", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public final void onAction(String action, Intent data)
            {
                signedUpDialog = new CitySignedUpDialog(context, event.getEvent().product.name, event.getJoinedEvent().location.city.name);
                signedUpDialog.show();

                String locale = AppSession.getGeoSession().getLocaleString();
                String country = AppSession.getUserSession().getCountryForUser();
                // Reloading details leads to the action_loadEventDetails handler below, which
                // refreshes event and redraws the zone for the new location.
                EventService.loadEventDetails(context, event.getJoinedEvent(), locale, country);

            }
        }, new UpdateEventFailureCallback(this));

        actionClient.register("action_loadEventDetails", new ActionCallbacks.EventRequestListener()
        {
            @Override
            public final void onAction(String action, Intent data)
            {
                ProgressDialog.hide();
                //Check google map and zoom to zone again
                if(googleMap != null)
                {
                    // Clearing removes the old polygon from the map; nulling the field lets
                    // drawGeofence add a fresh one for the possibly changed location.
                    googleMap.clear();
                    geofencePolygon = null;
                }

                event = AppSession.getEventSession().getSelectedEvent();

                if(mapReady)
                {
                    updateZoneState();
                }
            }
        }, new ActionClient.FailureCallback()
        {
            @Override
            public final void onFailure(String action, Intent data)
            {
                ProgressDialog.hide();
            }
        });
        this.actions.add(actionClient);

        this.event = AppSession.getEventSession().getSelectedEvent();

        //check if this is a re-entry of the page
        if(mapReady)
        {
            updateZoneState();
        }

        //init the google map
        SupportMapFragment mapFragment = new SupportMapFragment();
        // The callback arrives after the fragment is attached below, so the first zone update on a
        // fresh page happens inside it rather than in this method.
        mapFragment.getMapAsync(new OnMapReadyCallback()
        {
            @Override
            public void onMapReady(GoogleMap googleMap)
            {
                EventCityPageView.this.googleMap = googleMap;
                mapReady = true;
                //in case of device permissions not accepted
                try
                {
                    EventCityPageView.this.googleMap.setMyLocationEnabled(true);
                }
                catch (SecurityException use)
                {
                    //do nothing
                }

                EventCityPageView.this.googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                EventCityPageView.this.googleMap.getUiSettings().setIndoorLevelPickerEnabled(false);
                EventCityPageView.this.googleMap.getUiSettings().setMapToolbarEnabled(false);
                EventCityPageView.this.googleMap.getUiSettings().setAllGesturesEnabled(true);

                EventCityPageView.this.googleMap.setOnMapClickListener(EventCityPageView.this);
                EventCityPageView.this.googleMap.setOnMapLoadedCallback(EventCityPageView.this);
                EventCityPageView.this.googleMap.setOnCameraChangeListener(EventCityPageView.this);

                // Draws the geofence, sets the zone UI, and zooms if onMapLoaded has already
                // fired.
                updateZoneState();
            }
        });

        // Attach the map fragment through the host's fragment manager
        this.host.f().a().a(R.id.city_map_fragment, mapFragment).c();

        this._changeCityText.setText(LocalizedStrings.get("zone_change_your_city") + "\n" + LocalizedStrings.get("zone_in_this_zone"));


        //Config dropdown menu for city
        this.menuBackground = this._cityMenu.findViewById(R.id.overlay_menu_background);
        this.menuBackground.setOnClickListener(new MenuBackgroundClickListener(this));
        this.cityListView = (ListView)_cityMenu.findViewById(R.id.overlay_menu_list);
        this.cityListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // Built from the release locations of the event read above, so event must already be set
        // at this point.
        this.cityAdapter = new CityMenuAdapter(this, context, event.getEvent().releaseLocations);
        this.cityListView.setAdapter(cityAdapter);

        if (savedInstanceState != null)
        {
            // Restores the zone colours before a location fix arrives; a missing key reads as
            // false, the not-in-zone state.
            updateZoneUi(savedInstanceState.getBoolean("BundleKeys.event_in_zone"));
        }
    }

    @Override
    public final void onResume()
    {
        // Receive notifications about device location while this fragment is visible
        LocationTracker.getInstance().addListener(this);

        // Ensure that location tracker is actively updating
        LocationTracker locationTracker = LocationTracker.getInstance();
        LocationRequest defaultRequest = LocationTracker.getDefaultRequest();
        // Updates restart only when the tracker holds a request other than the default one.
        if(!defaultRequest.equals(locationTracker.getRequest()))
        {
            locationTracker.setRequest(defaultRequest);
            locationTracker.startUpdates();
        }

        super.onResume();
    }

    @Override
    public final void onPause()
    {
        // Stop location updates while this fragment is not visible
        LocationTracker.getInstance().stopUpdates();
        LocationTracker.getInstance().removeListener(this);
        super.onPause();
    }

    @Override
    public final void onStop()
    {
        // Dismissing here keeps the dialogs from staying on screen after the page stops. The
        // fields are nulled so a later stop does not touch them again.
        if(changeCityDialog != null && changeCityDialog.isShowing())
        {
            changeCityDialog.dismiss();
            changeCityDialog = null;
        }

        if(signedUpDialog != null && signedUpDialog.isShowing())
        {
            signedUpDialog.dismiss();
            signedUpDialog = null;
        }

        super.onStop();
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition)
    {
        //Not in use
    }
    @Override
    public void onMapClick(LatLng latLng)
    {
        //Not in use
    }
    @Override
    public final void onLocationChanged(Location location)
    {
        // The fix is stored in the geo session first because isUserInsideGeofence reads it from
        // there.
        AppSession.getGeoSession().setLocation(location);
        boolean insideGeofence = this.isUserInsideGeofence();
        updateZoneUi(insideGeofence);
    }
    @Override
    public final void onLocationError()
    {
        // noop
    }
    @Override
    public void onMapLoaded()
    {
        this.mapLoaded = true;
        // Zooms now if a polygon is already drawn; otherwise updateZoneState zooms once it draws
        // one.
        this.zoomToGeofence();
    }
    @OnClick(R.id.zone_city_button)
    protected void onCityText()
    {
        // With a single release location there is nothing to choose, so the menu stays closed.
        if(event.getEvent().releaseLocations.size() > 1)
        {
            this.toggleCityMenu(true);
        }
    }
    @OnClick(R.id.change_city_text)
    protected void onChangeCityTextClick()
    {
        this.toggleCityMenu(false);
    }
    @OnClick(R.id.close_button)
    protected void onCloseButtonClick()
    {
        this.toggleCityMenu(false);
    }
    private boolean isLocationEnabled()
    {
        if(Build.VERSION.SDK_INT >= 19)
        {// Android 4.4+
            // Starts as off, so a missing setting counts as location disabled.
            int locationMode = Settings.Secure.LOCATION_MODE_OFF;
            try
            {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            }
            catch (Settings.SettingNotFoundException e)
            {
                e.printStackTrace();
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }
        else
        {
            // Before API 19, location counts as on when any provider is listed in the
            // allowed-providers setting.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }
    /**
     * Redraws the geofence, then decides the zone state. It shows inside only when location
     * services are on, a fix exists and the fix lies in the polygon; every other case shows
     * not-in-zone.
     */
    private void updateZoneState()
    {
        this.drawGeofence();
        if(this.isLocationEnabled())
        {
            if(AppSession.getGeoSession().getLocation() != null)
            {
                //Location services are on, check the geofence
                updateZoneUi(this.isUserInsideGeofence());
            }
            else
            {
                //Location not available yet, default to being not in the zone
                updateZoneUi(false);
            }
        }
        else
        {
            //Location services are off, default to being not in the zone
            updateZoneUi(false);
        }
        this.zoomToGeofence();
    }
    private void drawGeofence()
    {
        // Any missing link in the joined event's location data leaves the map without a polygon,
        // which later reads as outside the zone.
        if(this.event == null || this.event.getJoinedEvent() == null || this.event.getJoinedEvent().location == null || this.event.getJoinedEvent().location.geofence == null)
        {
            return;
        }

        LatLng[] latLngs = this.event.getJoinedEvent().location.geofence.getLatLng();
        // Fewer than two points cannot outline an area, so no polygon is drawn.
        if(latLngs == null || latLngs.length < 2)
        {
            return;
        }

        List<LatLng> tmpLatLngs = new ArrayList<LatLng>(Arrays.asList(latLngs));
        // Repeats the first point to close the ring: points A, B, C become A, B, C, A.
        tmpLatLngs.add(latLngs[0]);
        latLngs = tmpLatLngs.toArray(new LatLng[0]);

        // Zero stroke width draws only the fill. The blue fill is replaced by the green or red
        // alpha colour as soon as updateZoneUi runs.
        PolygonOptions polygonOptions = new PolygonOptions().add(latLngs).strokeWidth(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {// Android 6 uses new color/theme API
            polygonOptions.fillColor(this.context.getResources().getColor(R.color.blue, null));
        }
        else //noinspection deprecation
        {
            polygonOptions.fillColor(this.context.getResources().getColor(R.color.blue));
        }
        // Reached only when mapReady is true, so googleMap is set by then.
        this.geofencePolygon = googleMap.addPolygon(polygonOptions);
    }

    private boolean isUserInsideGeofence()
    {
        if(this.geofencePolygon == null)
        {
            return false;
        }
        // Reads the stored fix, so the geo session must hold a location. updateZoneState checks
        // this, and onLocationChanged stores one first.
        LatLng latLng = new LatLng(AppSession.getGeoSession().getLocation().getLatitude(), AppSession.getGeoSession().getLocation().getLongitude());
        // Tests against the polygon's own points, which include the closing point added by
        // drawGeofence.
        return CalendarUtils.isInsidePolygon(latLng, this.geofencePolygon.getPoints());
    }

    private void updateZoneUi(boolean isInsideGeofence)
    {
        int colorResId;
        int iconResId;
        int colorResIdAlpha;

        if(isInsideGeofence)
        {
            colorResId = R.color.green;
            iconResId = R.drawable.zone_icon;
            colorResIdAlpha = R.color.green40;
        }
        else
        {
            colorResId = R.color.red;
            iconResId = R.drawable.no_zone_icon;
            colorResIdAlpha = R.color.red40;
        }

        // The second line depends on the number of release locations. With more than one it
        // invites a city change, e.g. three locations give zone_change_city; with exactly one it
        // states in or out of the zone.
        String stringKey = "";
        String cityText =  event.getJoinedEvent().location.city.name + "\n";
        if(event.getEvent().releaseLocations.size() > 1)
        {
            stringKey = "zone_change_city";
            cityText += LocalizedStrings.get(stringKey);
        }
        else
        {
            stringKey = isInsideGeofence ? "event_joined_in_the_zone" : "event_joined_not_in_the_zone";
            cityText += LocalizedStrings.get(stringKey);
        }
        this._cityText.setText(cityText);

        // The status bar takes the solid colour, while the polygon below gets the alpha variant so
        // the map stays visible beneath it.
        this._zoneStatusBar.setBackgroundColor(ContextCompat.getColor(this.context, colorResId));
        this._zoneIcon.setImageResource(iconResId);

        if(this.geofencePolygon != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {// Android 6 uses new color/theme API
                this.geofencePolygon.setFillColor(this.context.getResources().getColor(colorResIdAlpha, null));
            }
            else
            {//noinspection deprecation
                this.geofencePolygon.setFillColor(this.context.getResources().getColor(colorResIdAlpha));
            }
        }
    }

    void toggleCityMenu(boolean visible)
    {
        // The header switcher advances on every call whatever the flag, so opening and closing
        // calls must alternate to keep the header in step with the menu.
        this._headerSwitcher.showNext();
        if(visible)
        {
            // Marks the joined location as selected before the list is shown.
            cityAdapter.setSelectedCityId(event.getJoinedEvent().locationId);
            cityAdapter.notifyDataSetChanged();

            this._cityMenu.setVisibility(View.VISIBLE);
            if(this.googleMap != null)
            {
                // Map gestures are off while the menu covers the map and come back on when it
                // closes.
                this.googleMap.getUiSettings().setAllGesturesEnabled(false);
            }
        }
        else
        {
            this._cityMenu.setVisibility(View.GONE);
            if(this.googleMap != null)
            {
                this.googleMap.getUiSettings().setAllGesturesEnabled(true);
            }
        }
    }

    private void zoomToGeofence()
    {
        // Both a laid-out map and a polygon are needed; whichever of onMapLoaded or
        // updateZoneState comes second performs the zoom.
        if(!this.mapLoaded || this.geofencePolygon == null)
        {
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for(LatLng latLng : this.geofencePolygon.getPoints())
        {
            boundsBuilder.include(latLng);
        }
        LatLngBounds bounds = boundsBuilder.build();
        // Uses 200 pixels of padding around the polygon bounds, animated over 200 milliseconds.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 200);
        this.googleMap.animateCamera(cu, 200, null);
    }
}
