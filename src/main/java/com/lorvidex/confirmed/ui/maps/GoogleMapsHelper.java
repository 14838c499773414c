/*
 * Wraps a Google Maps fragment that draws a geofence zone as a polygon and moves the camera around
 * it. The map arrives asynchronously in onMapReady, so settings made earlier are kept in fields
 * and reapplied once it does. Callers set the geofence, then drawZone adds the outline and a
 * hidden pin. Every camera move and every finished zoom animation swaps between outline and pin by
 * zoom level and by whether the device is inside the zone. updateView refreshes the my-location
 * layer and the fill colour, and destroy detaches the map callbacks.
 */
package com.lorvidex.confirmed.ui.maps;

import android.content.Context;
import android.location.Location;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.event.GeofenceVO;
import com.lorvidex.confirmed.utils.managers.LocationManager;
import com.lorvidex.confirmed.utils.maps.MapsUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.support.v4.content.ContextCompat;
import android.support.v4.app.FragmentManager;

public class GoogleMapsHelper implements MapsHelper, OnMapReadyCallback, GoogleMap.OnMapLoadedCallback, GoogleMap.OnCameraMoveListener {

    private static final String TAG = GoogleMapsHelper.class.getSimpleName();
    /**
     * Null until onMapReady. addMarker, drawZone and zoomTo use it without a check, so they must
     * only be called after the map is ready.
     */
    private GoogleMap _map;

    private GeofenceVO _geofence;
    /**
     * Point list cached by setGeofence. isInTheZone reads this reference rather than the geofence,
     * so it still has points after destroy clears _geofence.
     */
    private List<LatLng> _geofenceLatLngList;
    private Location _point;
    private Polygon _zoneMapOverlay;
    private int _overlayStrokeWidth;
    private int _overlayStrokeColor;
    private int _inZoneFillColor;
    private int _outZoneFillColor;
    private Marker _zoneMarker;

    private boolean _allGesturesEnabled;
    private boolean _myLocationButtonEnabled;

    private int _padding;
    private MapsListener _listener;

    /**
     * The fragment is added without a container or tag and requests the map before the transaction
     * commits, so onMapReady arrives later. Colours and pixel sizes are resolved once here.
     */
    public GoogleMapsHelper(FragmentManager supportFragmentManager, Context context, MapsListener listener) {
        SupportMapFragment mapFragment = new SupportMapFragment();
        mapFragment.getMapAsync(this);
        supportFragmentManager.beginTransaction().add(mapFragment, null).commit();

        _overlayStrokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.zone_stroke_width);
        _overlayStrokeColor = ContextCompat.getColor(context, R.color.white);
        _inZoneFillColor = ContextCompat.getColor(context, R.color.zone_map_valid);
        _outZoneFillColor = ContextCompat.getColor(context, R.color.zone_map_invalid);

        _padding = context.getResources().getDimensionPixelOffset(R.dimen.spacer_x2);
        _listener = listener;
    }

    @Override
    public void setMapListener(MapsListener listener) {
        _listener = listener;
    }

    @Override
    public void setGeofence(GeofenceVO geofence, Location point) {
        _geofence = geofence;
        _point = point;
        _geofenceLatLngList = _geofence.getLatLngList();
    }

    @Override
    public void setAllGesturesEnabled(boolean allGesturesEnabled) {
        _allGesturesEnabled = allGesturesEnabled;
        if(_map != null) {
            _map.getUiSettings().setAllGesturesEnabled(_allGesturesEnabled);
        }
    }

    @Override
    public void setMyLocationButtonEnabled(boolean myLocationButtonEnabled) {
        _myLocationButtonEnabled = myLocationButtonEnabled;
        if(_map != null) {
            _map.getUiSettings().setMyLocationButtonEnabled(myLocationButtonEnabled);
        }
    }

    @Override
    public void addMarker(double lat, double lng) {
        LatLng position = new LatLng(lat, lng);
        MarkerOptions options = new MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.maps_pin));
        _map.addMarker(options);
    }

    @Override
    public void drawZone() {
        // Returns without drawing when no geofence is set or the zone has fewer than two points.
        if(_geofence == null) return;
        List<LatLng> latLngList = _geofence.getLatLngList();
        LatLng[] latLng = latLngList == null ? null : latLngList.toArray(new LatLng[latLngList.size()]);
        if(latLng == null || latLng.length < 2) return;

        // The first point is appended to close the ring, so A, B, C becomes A, B, C, A.
        List<LatLng> coordList = new ArrayList<>(Arrays.asList(latLng));
        coordList.add(latLng[0]);

        latLng = coordList.toArray(new LatLng[coordList.size()]);

        // Instantiates a new Polygon object and adds the closed ring of zone points
        PolygonOptions rectOptions = new PolygonOptions()
                .add(latLng)
                .strokeWidth(_overlayStrokeWidth)
                .strokeColor(_overlayStrokeColor);

        // Get back the mutable Polygon
        _zoneMapOverlay = _map.addPolygon(rectOptions);

        // The outline gets no fill here; updateView sets it. The pin at the given point starts
        // hidden, and updateViewByZoom decides when it shows instead of the outline.
        MarkerOptions pointMarkerOptions = new MarkerOptions()
                .position(new LatLng(_point.getLatitude(), _point.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.maps_pin))
                .visible(false);

        _zoneMarker = _map.addMarker(pointMarkerOptions);
    }

    @Override
    public boolean isInTheZone() {
        // Tests the device's current location from LocationManager, not the point passed to
        // setGeofence, against the cached zone points.
        Location inValidPoint = LocationManager.getInstance().getLocation();
        return MapsUtils.containsLocation(inValidPoint, _geofenceLatLngList, false);
    }

    @Override
    public void zoomToGeofence(boolean isInValid) {
        if (_geofence == null) return;
        List<LatLng> listOfPoints = _geofence.getLatLngList();

        // When true, the device location, if known, joins the bounds so the camera frames both the
        // zone and the user.
        if (isInValid) {
            // add current location
            Location currentLocation = LocationManager.getInstance().getLocation();
            if(currentLocation != null) {
                listOfPoints.add(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            }
        }

        LatLng[] latLng = listOfPoints.toArray(new LatLng[listOfPoints.size()]);
        zoomTo(latLng);
    }

    @Override
    public void zoomToZone(double... locations) {
        // Arguments are flat latitude, longitude pairs, so (1, 2, 3, 4) yields two points. An odd
        // count throws before anything is built.
        if (locations.length % 2 != 0) {
            throw new IllegalArgumentException("Not a valid number of arguments. Need to be a % 2");
        }

        LatLng[] latLng = new LatLng[locations.length / 2];
        int idx = 0;
        for (int i = 0; i < locations.length; i += 2) {
            latLng[idx++] = new LatLng(locations[i], locations[i + 1]);
        }

        zoomTo(latLng);
    }

    private void zoomTo(LatLng[] latLng) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : latLng) {
            builder.include(point);
        }

        // Fits the bounds of all points, with _padding pixels around them, in a 500 ms animation.
        // When it finishes, outline or pin visibility is re-evaluated for the new zoom; a
        // cancelled animation changes nothing.
        _map.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), _padding), 500, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                _map.getCameraPosition();
                updateViewByZoom();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void updateView() {
        if (_map != null) {
            // setMyLocationEnabled throws SecurityException without location permission. It is
            // caught so that the fill update below still runs.
            try {
                _map.setMyLocationEnabled(LocationManager.getInstance().hasLocation());
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (_zoneMapOverlay != null) {
            _zoneMapOverlay.setFillColor(isInTheZone() ? _inZoneFillColor : _outZoneFillColor);
        }
    }

    private void updateViewByZoom() {
        // Needs both objects from drawZone. The outline shows when the device is inside the zone
        // or the zoom is at least 8; otherwise the pin shows instead, so at zoom 6 outside the
        // zone only the pin is visible.
        if (_zoneMapOverlay == null || _zoneMarker == null) return;
        if (isInTheZone() || _map.getCameraPosition().zoom >= 8) {
            _zoneMapOverlay.setVisible(true);
            _zoneMarker.setVisible(false);
        } else {
            _zoneMapOverlay.setVisible(false);
            _zoneMarker.setVisible(true);
        }
    }

    @Override
    public void clear() {
        if (_map != null) {
            _map.clear();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        _map = googleMap;
        configureMapLocation();
    }

    @Override
    public void onMapLoaded() {
        if(_listener != null) {
            _listener.onMapLoaded();
        }
    }

    private void configureMapLocation() {
        // Reapplies flags set before the map existed, turns off the indoor picker and toolbar,
        // then registers this object for map-loaded and camera-move events.
        setMyLocationButtonEnabled(_myLocationButtonEnabled);

        _map.getUiSettings().setIndoorLevelPickerEnabled(false);
        _map.getUiSettings().setMapToolbarEnabled(false);

        setAllGesturesEnabled(_allGesturesEnabled);

        _map.setOnMapLoadedCallback(this);
        _map.setOnCameraMoveListener(this);
    }

    @Override
    public void destroy() {
        if(_map != null) {
            _map.setOnMapLoadedCallback(null);
            _map.setOnCameraMoveListener(null);
        }
        _listener = null;
        _geofence = null;
    }

    @Override
    public void onCameraMove() {
        _map.getCameraPosition();
        updateViewByZoom();
    }
}
