/*
 * An RxJava Action that, when run, calls AccountServiceImpl.resetSession on the service it
 * captured at create time.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Action;

final class ResetAction implements Action {
    private final AccountServiceImpl service;

    private ResetAction(AccountServiceImpl service) {
        this.service = service;
    }

    public static Action create(AccountServiceImpl service) {
        // Each call returns a fresh instance.
        return new ResetAction(service);
    }

    @Override
    public void run() throws Exception {
        AccountServiceImpl.resetSession(service);
    }
}
