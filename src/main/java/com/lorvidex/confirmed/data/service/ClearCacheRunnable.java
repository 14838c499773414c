/*
 * A shared stateless Runnable whose run calls the static AccountServiceImpl.clearCache.
 */
package com.lorvidex.confirmed.data.service;

final class ClearCacheRunnable implements Runnable {

    private static final ClearCacheRunnable INSTANCE = new ClearCacheRunnable();

    private ClearCacheRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        AccountServiceImpl.clearCache();
    }
}
