/*
 * Shared singleton attached to LocationTracker's location-update request task; on failure it only
 * logs the exception, leaving updatesActive unset so a later start call can try again.
 */
package com.lorvidex.confirmed.data.location;

import com.google.android.gms.tasks.OnFailureListener;

import static com.lorvidex.confirmed.Logger.logDebug;

/**
 * Слушатель для прослушки отслеживания ошибок.
 */

final class FailureListener implements OnFailureListener {
    private static final FailureListener instance = new FailureListener();
    private FailureListener() {}
    public static OnFailureListener getInstance() { return instance; }

    @Override
    public void onFailure(Exception e) {
        logDebug("LocationManager::requestLocationUpdates -> onFailure", e);
    }
}
