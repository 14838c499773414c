/*
 * Callback a map helper uses to report that the map finished loading.
 */
package com.lorvidex.confirmed.ui.maps;

public interface MapsListener {
    void onMapLoaded();
}
