/*
 * Holds one process-wide partial wake lock, which keeps the CPU running even if the screen turns
 * off. partialLock creates the lock if needed and acquires it, and release drops it and clears the
 * field.
 */
package com.lorvidex.confirmed.utils;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockUtils {
    private static final String TAG = WakeLockUtils.class.getSimpleName();

    private static final String WAKE_LOCK_TAG = "wakeLockTag";

    private static PowerManager.WakeLock _sWakeLock;

    public static void partialLock(Context context) {
        if (_sWakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            _sWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
            // Not reference counted, so one release undoes any number of partialLock calls.
            _sWakeLock.setReferenceCounted(false);
        }

        _sWakeLock.acquire();
    }

    /**
     * Clearing the field after release makes isLocked false and lets the next partialLock build a
     * fresh lock.
     */
    public static void release() {
        if (_sWakeLock != null) {
            _sWakeLock.release();
            _sWakeLock = null;
        }
    }

    public static boolean isLocked() {
        return _sWakeLock != null;
    }

    private WakeLockUtils() {
    }
}
