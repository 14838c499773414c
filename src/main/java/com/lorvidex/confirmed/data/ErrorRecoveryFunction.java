/*
 * Rx function that turns an upstream error into a result by asking resolveError with the fallback
 * cache's stored value.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache2.AppInitCache;

import io.reactivex.functions.Function;

/**
 * Hands any upstream error, together with the bound fallback cache, to resolveError.
 */
final class ErrorRecoveryFunction implements Function {

    private final AccountRepository repository;
    private final AppInitCache fallback;

    private ErrorRecoveryFunction(AccountRepository repository, AppInitCache fallback) {
        this.repository = repository;
        this.fallback = fallback;
    }

    public static Function create(AccountRepository repository, AppInitCache fallback) {
        return new ErrorRecoveryFunction(repository, fallback);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // blockingGet holds the current thread until the fallback load finishes. If that load
        // fails, its error is thrown from apply and takes the place of the original error.
        return repository.resolveError((Throwable) obj, fallback.load().blockingGet());
    }
}
