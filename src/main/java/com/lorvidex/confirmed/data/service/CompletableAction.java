package com.lorvidex.confirmed.data.service;

import io.reactivex.b_2;
import io.reactivex.d_2;

/**
 * Forwards the emitter to logoutAsync. This action never signals on the emitter itself.
 */
final class CompletableAction implements d_2 {

    private final AccountServiceImpl service;

    private CompletableAction(AccountServiceImpl service) {
        this.service = service;
    }

    public static d_2 create(AccountServiceImpl service) {
        return new CompletableAction(service);
    }

    @Override
    public void a(b_2 emitter) throws Exception {
        service.logoutAsync(emitter);
    }
}
