/*
 * Builds a Single that, on subscription, obtains a Retrofit call from the held Callable, runs it
 * synchronously, and emits the data field of the response body or an error.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Callable;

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
        // Runs the request on the calling thread; a non-2xx answer fails without reading the body.
        retrofit2.Response<com.lorvidex.confirmed.data.domain.Response<?>> response =
                ((retrofit2.Call<com.lorvidex.confirmed.data.domain.Response<?>>) this.callable.call()).execute();
        if (response.isSuccessful()) {
            // Only the inner data is emitted; the response wrapper around it is dropped.
            emitter.onSuccess(response.body().getData());
        } else {
            // The HTTP status is not carried in this exception.
            emitter.onError(new Exception("claim request failed"));
        }
    }

}
