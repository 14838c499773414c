/*
 * Runnable singleton that calls the static AccountServiceImpl.clearCache each time it runs. It
 * carries no state, so one shared instance is enough.
 */
package com.lorvidex.confirmed.data.service;

final class CacheClearRunnable implements Runnable {

    private static final CacheClearRunnable INSTANCE = new CacheClearRunnable();

    private CacheClearRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        AccountServiceImpl.clearCache();
    }
}
