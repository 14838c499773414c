/*
 * Completion hook attached to the fused requestLocationUpdates task; it keeps its LocationTracker
 * and sets that tracker's updatesActive flag once the task completes, which lets
 * stopLocationUpdates remove updates and keeps startLocationUpdates from requesting again.
 */
package com.lorvidex.confirmed.data.location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import static com.lorvidex.confirmed.Logger.logDebug;

/**
 * Слушатель завершения запроса обновлений местоположения
 */

final class StartCompleteListener implements OnCompleteListener {

    private final LocationTracker owner;

    private StartCompleteListener(LocationTracker owner) {
        this.owner = owner;
    }

    public static OnCompleteListener create(LocationTracker owner) {
        return new StartCompleteListener(owner);
    }

    @Override
    public void onComplete(Task task) {
        logDebug("LocationManager::requestLocationUpdates -> onComplete");
        owner.updatesActive = true;
    }
}
