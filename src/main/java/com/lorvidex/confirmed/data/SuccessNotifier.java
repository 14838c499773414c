package com.lorvidex.confirmed.data;

import io.reactivex.functions.Action;
import si.garratia.inuit.android.dataloader.LoaderCallback;

/**
 * DataLoader pairs this with ErrorLogConsumer; running it makes onLoadSuccess report a load with no
 * error and no data.
 */
final class SuccessNotifier implements Action {
    private final LoaderCallback callback;

    private SuccessNotifier(LoaderCallback callback) {
        this.callback = callback;
    }

    public static Action create(LoaderCallback callback) {
        return new SuccessNotifier(callback);
    }

    @Override
    public void run() throws Exception {
        DataLoader.onLoadSuccess(this.callback);
    }

}
