/*
 * Wraps AsyncOperation instances as RxJava sources that run the operation once per subscription.
 */
package com.lorvidex.confirmed.utils;

import com.lorvidex.energy.boost.engine.AsyncOperation;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

public class RxUtils {
    public static <T> Single<T> singleFromEngine(final AsyncOperation<T> engine) {
        return Single.create(SingleEngineOnSubscribe.create(engine));
    }

    public static <T> Completable completableFromEngine(final AsyncOperation<T> engine, Scheduler scheduler) {
        // subscribeOn moves the blocking run onto the given scheduler; the Single variant runs on
        // whichever thread subscribes.
        return Completable.create(CompletableEngineOnSubscribe.create(engine))
                .subscribeOn(scheduler);
    }
}
