package com.lorvidex.confirmed.data;

import io.reactivex.functions.Function;

/**
 * Bound to one DataManager; turns each Throwable into whatever access$11800 returns.
 */
final class MapError implements Function {
    private final DataManager manager;

    private MapError(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new MapError(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return DataManager.access$11800(this.manager, (Throwable) obj);
    }

}
