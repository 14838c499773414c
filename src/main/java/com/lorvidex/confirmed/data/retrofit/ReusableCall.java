/*
 * Wraps a Retrofit Call so execute and enqueue can be invoked repeatedly. When the wrapped call
 * has already run, it is first replaced by a fresh clone.
 */
package com.lorvidex.confirmed.data.retrofit;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@code ReusableCall} is a call that can be executed again without throwing exception
 * about Call already having been executed.
 */
@SuppressWarnings("WeakerAccess")
public class ReusableCall<T> implements Call<T> {

    /**
     * Not final because execute and enqueue swap it. As a result, cancel and isExecuted act on
     * whichever clone is current.
     */
    private Call<T> delegate;

    public ReusableCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    public Response<T> execute() throws IOException {
        // Without this swap, Retrofit throws IllegalStateException for a second run.
        if (delegate.isExecuted()) {
            delegate = delegate.clone();
        }
        return delegate.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        if (delegate.isExecuted()) {
            delegate = delegate.clone();
        }
        delegate.enqueue(callback);
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call<T> clone() {
        // Wraps the clone so the copy stays reusable too.
        return new ReusableCall<>(delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    public okio.Timeout timeout() {
        return delegate.timeout();
    }
}
