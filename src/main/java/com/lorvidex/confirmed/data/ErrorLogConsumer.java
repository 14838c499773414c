/*
 * Rx consumer that passes each error, together with the LoaderCallback bound at creation, to
 * DataLoader.onLoadError.
 */
package com.lorvidex.confirmed.data;

import si.garratia.inuit.android.dataloader.LoaderCallback;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer {

    private final LoaderCallback callback;

    private ErrorLogConsumer(LoaderCallback callback) {
        this.callback = callback;
    }

    public static Consumer create(LoaderCallback callback) {
        return new ErrorLogConsumer(callback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes the value is a Throwable, as in an error slot; anything else throws
        // ClassCastException.
        DataLoader.onLoadError(callback, (Throwable) obj);
    }
}
