package com.lorvidex.confirmed.data;

import io.reactivex.x;
import io.reactivex.z;

import java.util.concurrent.Callable;

/**
 * Only stores the Callable; nothing runs until a is invoked.
 */
final class DeferredSubscribe implements z {
    private final Callable callable;

    private DeferredSubscribe(Callable callable) {
        this.callable = callable;
    }

    public static z create(Callable callable) {
        return new DeferredSubscribe(callable);
    }

    @Override
    public void a(x emitter) throws Exception {
        // The Callable and emitter go to access$4500 together.
        DataManager.access$4500(this.callable, emitter);
    }

}
