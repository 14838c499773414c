/*
 * Factory that hides the concrete map class; callers receive the Google Maps implementation
 * through the MapsHelper interface.
 */
package com.lorvidex.confirmed.ui.maps;

import android.content.Context;

import android.support.v4.app.FragmentManager;

public class MapsCreator {
    public static MapsHelper createMapsHelper(FragmentManager supportFragmentManager, Context context, MapsListener listener) {
        return new GoogleMapsHelper(supportFragmentManager, context, listener);
    }
}
