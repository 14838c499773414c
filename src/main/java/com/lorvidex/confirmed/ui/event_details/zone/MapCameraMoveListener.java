/*
 * Relays every camera movement to EventZoneMapController.updateZoomVisibility, so the outline and
 * pin swap as soon as the zoom crosses the threshold during a pan or pinch. The listener keeps a
 * strong reference to the controller for as long as the map holds the listener.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.google.android.gms.maps.GoogleMap;

final class MapCameraMoveListener implements GoogleMap.OnCameraMoveListener {

    // ====================================================================================================
    // Fields
    // ====================================================================================================

    private final EventZoneMapController controller;

    // ====================================================================================================
    // Constructors and initialization
    // ====================================================================================================


    private MapCameraMoveListener(EventZoneMapController controller) {
        this.controller = controller;
    }

    public static GoogleMap.OnCameraMoveListener create(EventZoneMapController controller) {
        return new MapCameraMoveListener(controller);
    }

    // ====================================================================================================
    // Standard events
    // ====================================================================================================

    @Override
    public void onCameraMove() {
        // Called repeatedly while the camera moves. Each call is only a few field reads and two
        // visibility changes on the controller.
        controller.updateZoomVisibility();
    }
}
