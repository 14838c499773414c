/*
 * Map operations that screens use, independent of the map provider: geofence drawing, zone checks,
 * camera zooming, UI toggles and teardown.
 */
package com.lorvidex.confirmed.ui.maps;

import android.location.Location;

import com.lorvidex.confirmed.data.vo.event.GeofenceVO;

public interface MapsHelper {
    void setMapListener(MapsListener listener);
    void setMyLocationButtonEnabled(boolean myLocationButtonEnabled);
    void addMarker(double lat, double lng);
    void setGeofence(GeofenceVO geofence, Location point);
    void drawZone();
    boolean isInTheZone();
    void zoomToGeofence(boolean isInValid);
    /**
     * Takes flat latitude, longitude pairs.
     */
    void zoomToZone(double... location);
    void setAllGesturesEnabled(boolean allGesturesEnabled);
    void updateView();
    void clear();
    void destroy();
}
