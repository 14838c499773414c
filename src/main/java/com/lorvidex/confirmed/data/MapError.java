/*
 * Error-mapping step that wraps a Throwable in an ScvException when mapScvError recognises it, and
 * otherwise re-emits the original error.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Function;

/**
 * Bound to one DataManager; turns each Throwable into whatever mapScvError returns.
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
        final Throwable throwable = (Throwable) obj;
        final com.lorvidex.confirmed.data.constants.ScvError scvError = this.manager.mapScvError(throwable);
        // Both branches emit an error, so this step never recovers the stream; only the error's
        // type can change.
        return scvError != null
                ? io.reactivex.Observable.error(new com.lorvidex.confirmed.data.exceptions.ScvException(throwable, scvError))
                : io.reactivex.Observable.error(throwable);
    }

}
