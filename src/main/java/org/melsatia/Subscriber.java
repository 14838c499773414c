/*
 * Callback interface for receiving a subscription, items, errors and completion.
 */
package org.melsatia;

import org.reactivestreams.Subscription;

public interface Subscriber<T> {

    void onError(Throwable t);

    void onSubscribe(Subscription subscription);

    void onNext(T t);

    void onComplete();

}
