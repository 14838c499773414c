/*
 * A Completable source that hands each subscriber's emitter to AccountServiceImpl.logoutAsync,
 * which decides when to signal completion or error.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

final class CompletableAction implements CompletableOnSubscribe {

    private final AccountServiceImpl service;

    private CompletableAction(AccountServiceImpl service) {
        this.service = service;
    }

    public static CompletableOnSubscribe create(AccountServiceImpl service) {
        return new CompletableAction(service);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        // Runs on every subscription, so subscribing twice starts logoutAsync twice.
        service.logoutAsync(emitter);
    }
}
