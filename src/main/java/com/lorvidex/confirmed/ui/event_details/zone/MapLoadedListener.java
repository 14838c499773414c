/*
 * Completes the deferred zoom for EventZoneMapController. When the map reports that it has
 * finished loading, this marks the controller loaded and replays any zoom request saved in
 * pendingZones.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.google.android.gms.maps.GoogleMap;

final class MapLoadedListener implements GoogleMap.OnMapLoadedCallback {

    // ====================================================================================================
    // Fields
    // ====================================================================================================

    private final EventZoneMapController controller;

    // ====================================================================================================
    // Constructors and initialization
    // ====================================================================================================


    private MapLoadedListener(EventZoneMapController controller) {
        this.controller = controller;
    }

    public static GoogleMap.OnMapLoadedCallback create(EventZoneMapController controller) {
        return new MapLoadedListener(controller);
    }

    // ====================================================================================================
    // Standard events
    // ====================================================================================================

    @Override
    public void onMapLoaded() {
        // This has to come before the replay. With mapLoaded still false, zoomToZones would only
        // store the zones again and the next line would then discard them.
        controller.mapLoaded = true;
        if (controller.pendingZones != null) {
            controller.zoomToZones(controller.pendingZones);
            // Cleared after the replay, so a later load callback does not zoom to stale zones
            // again.
            controller.pendingZones = null;
        }
    }
}
