/*
 * An RxJava Action bound to one AccountServiceImpl that, each time it runs, passes that service to
 * the static AccountServiceImpl.onSessionComplete.
 */
package com.lorvidex.confirmed.data.service;

import io.reactivex.functions.Action;

final class CompletionAction implements Action {
    private final AccountServiceImpl service;

    private CompletionAction(AccountServiceImpl service) {
        this.service = service;
    }

    /**
     * Each call makes a new instance holding its own service reference.
     */
    public static Action create(AccountServiceImpl service) {
        return new CompletionAction(service);
    }

    @Override
    public void run() throws Exception {
        AccountServiceImpl.onSessionComplete(service);
    }
}
