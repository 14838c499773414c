package com.lorvidex.confirmed.data;

import io.reactivex.functions.Function;

/**
 * Input must be a Throwable; whatever access$11500 returns becomes this step's output.
 */
final class MapFailure implements Function {
    private final DataManager manager;

    private MapFailure(DataManager manager) {
        this.manager = manager;
    }

    public static Function create(DataManager manager) {
        return new MapFailure(manager);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return DataManager.access$11500(this.manager, (Throwable) obj);
    }

}
