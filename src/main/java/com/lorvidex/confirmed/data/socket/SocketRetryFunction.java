/*
 * retryWhen handler for the socket connection. Each upstream error becomes a retry signal after a
 * random delay. If the bound Navigator has stopped running by then, the signal stream errors and
 * retrying ends.
 */
package com.lorvidex.confirmed.data.socket;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class SocketRetryFunction implements Function<Observable<? extends Throwable>, Observable<?>> {
    final Navigator navigator;

    SocketRetryFunction(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) throws Exception {
        // The delay is 3000 + random × 3000 ms, truncated to int, so it falls between 3000 and
        // 5999 ms. For example, a random value of 0.5 gives 4500 ms.
        return observable.flatMap(throwable ->
                Observable.timer((int) (3000 + Math.random() * 3000), TimeUnit.MILLISECONDS)
                        .map(signal -> {
                            // running is checked after the delay rather than before it, so a
                            // disconnect during the wait still stops the retry.
                            if (!navigator.running) {
                                throw new Exception("SocketManager::disconnect was called");
                            }
                            return signal;
                        }));
    }
}
