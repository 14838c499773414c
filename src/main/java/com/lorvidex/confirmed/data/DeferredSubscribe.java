package com.lorvidex.confirmed.data;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Callable;

/**
 * Only stores the Callable; nothing runs until a is invoked.
 */
final class DeferredSubscribe implements SingleOnSubscribe {
    private final Callable callable;

    private DeferredSubscribe(Callable callable) {
        this.callable = callable;
    }

    public static SingleOnSubscribe create(Callable callable) {
        return new DeferredSubscribe(callable);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        // The Callable and emitter go to access$4500 together.
        DataManager.access$4500(this.callable, emitter);
    }

}
