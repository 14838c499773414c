package com.lorvidex.confirmed.data;

import java.util.concurrent.Callable;

/**
 * Stateless Callable with one shared instance; exceptions from access$10800 reach the caller of
 * call.
 */
final class LoadCachedState implements Callable {
    private static final LoadCachedState INSTANCE = new LoadCachedState();

    private LoadCachedState() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() throws Exception {
        return DataManager.access$10800();
    }

}
