package com.lorvidex.confirmed.data;

import si.garratia.inuit.android.dataloader.LoaderCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes each load error to DataLoader.onLoadError with the bound callback.
 */
final class ErrorLogConsumer implements Consumer {

    private final LoaderCallback logger;

    private ErrorLogConsumer(LoaderCallback logger) {
        this.logger = logger;
    }

    public static Consumer create(LoaderCallback logger) {
        return new ErrorLogConsumer(logger);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Only Throwables arrive here, so the cast holds.
        DataLoader.onLoadError(logger, (Throwable) obj);
    }
}
