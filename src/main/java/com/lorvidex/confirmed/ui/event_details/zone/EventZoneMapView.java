/*
 * Map operations the zone screen uses, kept apart from any map library. The caller styles and
 * attaches once, then feeds in zones, the selected and center zones, the highlight and the control
 * flags, and releases with onDestroyView. EventZoneMapController implements it with Google Maps.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lorvidex.confirmed.data.models.GeofenceLocationModel;

import java.util.List;

public interface EventZoneMapView {
    /**
     * Note the order: the highlight fill color comes before the normal fill color.
     */
    void setPolygonStyle(int strokeWidth, int strokeColor, int highlightFillColor, int fillColor, int boundsPadding);

    void attachMap(Fragment parentFragment, int containerResId, View parentView, Bundle savedInstanceState);

    void setCenterZone(GeofenceLocationModel location);

    void zoomToZones(List<GeofenceLocationModel> locations);

    void setZones(List<GeofenceLocationModel> locations, GeofenceLocationModel center);

    void setZoneHighlighted(boolean highlight);

    void setMyLocationControlsEnabled(boolean enabled);

    void setGesturesEnabled(boolean enabled);

    void clearMap();

    void onDestroyView();
}
