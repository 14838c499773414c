/*
 * Drives a Google map that shows event pickup zones. It keeps the zone list, the selected and
 * center zones, the style and the control flags in fields, and redraws the whole map from them
 * when the map becomes ready or when the zones or center zone change. attachMap adds or finds a
 * SupportMapFragment and requests the map asynchronously. onMapReady stores the map, applies the
 * stored settings, registers camera-move and map-loaded listeners and redraws. Zoom requests made
 * before the map has loaded wait in pendingZones until MapLoadedListener replays them.
 * onDestroyView drops only the map objects, so a later onMapReady draws the same data again.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.GeofenceLocationModel;
import com.lorvidex.confirmed.utils.Reporter;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.gpshopper.adidas.R;

import java.util.List;

public class EventZoneMapController implements EventZoneMapView, OnMapReadyCallback {

    // ====================================================================================================
    // Dependencies
    // ====================================================================================================

    private final LocationTracker locationTracker;

    // ====================================================================================================
    // Fields
    // ====================================================================================================

    private GoogleMap map;
    /**
     * Outline of the zone list. It is created by redraw only when there are at least two
     * geofences, and onDestroyView sets it to null.
     */
    private Polygon polygon;
    /**
     * Pin at the selected zone, shown in place of the outline when zoomed out.
     */
    private Marker centerMarker;
    private List<GeofenceLocationModel> geofences;
    /**
     * Drawn by redraw as an always-visible pin that is not kept as a Marker reference.
     */
    private GeofenceLocationModel centerZone;
    private GeofenceLocationModel selectedZone;

    private int strokeWidth;
    private int strokeColor;
    private int fillColor;
    private int highlightFillColor;
    private int boundsPadding;
    private boolean zoneHighlighted;

    /**
     * Package-private so MapLoadedListener can set it. It is true from the map's loaded callback
     * until onDestroyView.
     */
    boolean mapLoaded;
    /**
     * Holds the latest zoom request made before load. A newer request overwrites an older one.
     */
    List<GeofenceLocationModel> pendingZones;

    /**
     * Stored so that choices made before the map exists are applied in onMapReady. Both flags
     * start enabled.
     */
    private boolean gesturesEnabled = true;
    private boolean myLocationButtonEnabled = true;

    // ====================================================================================================
    // Constructors and initialization
    // ====================================================================================================

    public EventZoneMapController(LocationTracker locationTracker) {
        this.locationTracker = locationTracker;
    }

    // ====================================================================================================
    // Business-specific methods
    // ====================================================================================================

    final void updateZoomVisibility() {
        // Does nothing until both the outline and the pin exist, and those are created together
        // only by redraw.
        if (polygon == null || centerMarker == null) {
            return;
        }

        // Only do zoom when we are not showing the highlighted zone
        if (zoneHighlighted || map.getCameraPosition().zoom >= 8) {
            // Example: at zoom 10, or at any zoom while highlighted, the outline shows and the pin
            // hides. At zoom 6 without highlight the pin shows instead. The threshold 8 is
            // inclusive.
            polygon.setVisible(true);
            centerMarker.setVisible(false);
        } else {
            polygon.setVisible(false);
            centerMarker.setVisible(true);
        }
    }

    private void setMyLocationLayer(boolean show) {
        if (map == null) {
            return;
        }

        // setMyLocationEnabled throws SecurityException when location permission is missing. The
        // error is reported and the layer keeps its previous state.
        try {
            map.setMyLocationEnabled(show);
        } catch (SecurityException e) {
            Reporter.reportException(e);
        }
    }

    private void redraw() {
        if (map == null) {
            return;
        }

        // Wipes every marker and shape first, so what follows replaces the previous drawing rather
        // than adding to it.
        clearMap();

        // A null list counts as zero. With zero or one zone, neither the polygon nor the
        // selected-zone pin is drawn.
        int count = geofences != null ? geofences.size() : 0;
        if (count >= 2) {
            // The extra slot closes the ring. For example, 3 zones give the array [p0, p1, p2,
            // p0].
            LatLng[] locations = new LatLng[count + 1];
            for (int i = 0; i < count; i++) {
                GeofenceLocationModel location = geofences.get(i);
                locations[i] = new LatLng(location.getLatitude(), location.getLongitude());
            }
            locations[count] = locations[0];

            PolygonOptions options = new PolygonOptions()
                    .add(locations)
                    .strokeWidth(strokeWidth)
                    .strokeColor(strokeColor)
                    .visible(false);
            // The polygon is created hidden. updateZoomVisibility decides, on the next camera move
            // or finished zoom, whether the outline or the pin shows.
            polygon = map.addPolygon(options);

            // Reapplies the stored highlight so the new polygon gets the right fill color.
            setZoneHighlighted(zoneHighlighted);

            if (selectedZone != null) {
                // Also starts hidden, so outline and pin are never both visible at once.
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(selectedZone.getLatitude(), selectedZone.getLongitude()))
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_maps_pin))
                        .visible(false);
                centerMarker = map.addMarker(markerOptions);
            }
        }

        // Added whatever the zone count is, and always visible.
        if (centerZone != null) {
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(centerZone.getLatitude(), centerZone.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_maps_pin));
            map.addMarker(options);
        }

        // Runs on every redraw, so the location layer follows the current permission state and
        // the stored controls flag.
        setMyLocationLayer(myLocationButtonEnabled && locationTracker.hasLocationPermission());
    }

    // ====================================================================================================
    // Standard events
    // ====================================================================================================

    @Override
    public void setPolygonStyle(int strokeWidth, int strokeColor, int highlightFillColor,
                                int fillColor, int boundsPadding) {
        // Only stores the values. Stroke settings reach the map on the next redraw, and the fill
        // color on redraw or setZoneHighlighted.
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.highlightFillColor = highlightFillColor;
        this.fillColor = fillColor;
        this.boundsPadding = boundsPadding;
    }

    @Override
    public void attachMap(Fragment parentFragment, int fragmentId, View parentView, Bundle args) {
        SupportMapFragment mapFragment;
        // A null bundle means a fresh start, so a new map fragment is added under the fixed tag.
        if (args == null) {
            mapFragment = SupportMapFragment.newInstance();
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commit is asynchronous, so the transaction runs later on the main thread.
            transaction.add(fragmentId, mapFragment, "EventZoneGoogleMapsFragment.fragmentTag").commit();
        } else {
            // Restored state: look up the map fragment that was added before by its tag
            FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
            mapFragment = (SupportMapFragment)
                    fragmentManager.findFragmentByTag("EventZoneGoogleMapsFragment.fragmentTag");
        }
        // The map comes back later through this controller's onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroyView() {
        // Clearing these makes later setters only store state. With mapLoaded false, zoomToZones
        // queues requests again until the next load.
        map = null;
        centerMarker = null;
        polygon = null;
        mapLoaded = false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Setup UI settings of map
        UiSettings settings = map.getUiSettings();
        settings.setIndoorLevelPickerEnabled(false);
        settings.setMapToolbarEnabled(false);
        // These flags may have been set before the map existed, and applying them here brings the
        // new map in line.
        settings.setAllGesturesEnabled(gesturesEnabled);
        settings.setMyLocationButtonEnabled(myLocationButtonEnabled);

        // Update zoom
        map.setOnCameraMoveListener(MapCameraMoveListener.create(this));
        // Marks the map loaded and replays any zoom requested earlier.
        map.setOnMapLoadedCallback(MapLoadedListener.create(this));

        // Draws whatever zones were set before the map was ready.
        redraw();
    }

    @Override
    public void clearMap() {
        // Does nothing when no map is attached.
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void setCenterZone(GeofenceLocationModel zone) {
        centerZone = zone;
        // Any change triggers a full clear and redraw, which also re-adds the center pin.
        redraw();
    }

    @Override
    public void setZones(List<GeofenceLocationModel> zones, GeofenceLocationModel zone) {
        geofences = zones;
        selectedZone = zone;
        redraw();
    }

    @Override
    public void setZoneHighlighted(boolean highlighted) {
        // Stored even without a polygon, so redraw applies it to the next one.
        this.zoneHighlighted = highlighted;
        if (polygon != null) {
            polygon.setFillColor(highlighted ? highlightFillColor : fillColor);
        }
    }

    @Override
    public void zoomToZones(List<GeofenceLocationModel> zones) {
        // Before load the request is only remembered, and an older pending request is overwritten.
        if (map == null || !mapLoaded) {
            this.pendingZones = zones;
            return;
        }

        int count = zones.size();
        LatLng[] locations = new LatLng[count];
        for (int i = 0; i < count; i++) {
            GeofenceLocationModel location = zones.get(i);
            locations[i] = new LatLng(location.getLatitude(), location.getLongitude());
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng location : locations) {
            builder.include(location);
        }
        // With an empty list no bounds are built and the camera stays where it is.
        if (locations.length > 0) {
            try {
                // Fits every zone inside the view, with boundsPadding pixels of margin.
                CameraUpdate update = CameraUpdateFactory
                        .newLatLngBounds(builder.build(), boundsPadding);
                // Animation length in milliseconds.
                int transitionTime = 500;
                map.animateCamera(update, transitionTime, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        // Rechecks outline versus pin once the final zoom is reached. A cancelled
                        // animation leaves visibility to later camera moves.
                        updateZoomVisibility();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            } catch (Exception e) {
                //do nothing
            }
        }
    }

    @Override
    public void setGesturesEnabled(boolean gesturesEnabled) {
        // Kept so that onMapReady applies it if no map exists yet.
        this.gesturesEnabled = gesturesEnabled;
        if (map != null) {
            map.getUiSettings().setAllGesturesEnabled(gesturesEnabled);
        }
    }

    @Override
    public void setMyLocationControlsEnabled(boolean enabled) {
        // Unlike redraw, enabling here does not check location permission. Without permission,
        // setMyLocationLayer reports the SecurityException.
        myLocationButtonEnabled = enabled;
        if (map != null) {
            // The map is touched only when its current state differs from the requested one.
            if (map.isMyLocationEnabled() != enabled) {
                setMyLocationLayer(enabled);
            }
            if (map.getUiSettings().isMyLocationButtonEnabled() != enabled) {
                map.getUiSettings().setMyLocationButtonEnabled(enabled);
            }
        }
    }
}
