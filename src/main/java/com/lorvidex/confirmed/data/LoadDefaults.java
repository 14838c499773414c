package com.lorvidex.confirmed.data;

import java.util.concurrent.Callable;

/**
 * Stateless Callable; any exception from access$9800 reaches the caller of call.
 */
final class LoadDefaults implements Callable {
    private static final LoadDefaults INSTANCE = new LoadDefaults();

    private LoadDefaults() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() throws Exception {
        return DataManager.access$9800();
    }

}
