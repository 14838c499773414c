package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import io.reactivex.disposables.Disposable;
import si.garratia.inuit.android.dataloader.LoaderCallback;
import si.garratia.inuit.android.dataloader.LoaderResultListener;

/**
 * Loader whose output type is Void, so only success or failure reaches the callback, never data.
 */
public class DataLoader<TInput> extends ManagedRequest<TInput, Void> {
    public DataLoader(DataManager manager, LoaderResultListener<Void, Result<Void>> result, Loader<TInput, Void> loader) {
        super(manager, result, loader);
    }

    @Override
    protected Disposable subscribe(TInput input, LoaderCallback<Void, Result<Void>> callback) {
        // SuccessNotifier reports completion through onLoadSuccess, and the returned Disposable lets
        // the caller cancel the request.
        return load(this.dataManager, input).ignoreElements().observeOn(ExecutorSchedulers.getMainScheduler()).subscribe(SuccessNotifier.create(callback), ErrorLogConsumer.create(callback));
    }

    // Reports a completed load without error or data.
    static void onLoadSuccess(LoaderCallback callback) throws Exception {
        callback.onFinished(new Result<>(false, null, null));
    }

    // Reports a failed load carrying the error.
    static void onLoadError(LoaderCallback callback, Throwable error) throws Exception {
        callback.onFinished(new Result<>(true, error, null));
    }
}
