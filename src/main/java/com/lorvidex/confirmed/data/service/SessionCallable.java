/*
 * A deferred task: call runs the bound service's refreshUserSession with the refresh flag captured
 * at create and returns its result. Any exception propagates to the caller.
 */
package com.lorvidex.confirmed.data.service;

import java.util.concurrent.Callable;

final class SessionCallable implements Callable {

    private final AccountServiceImpl service;

    private final boolean refresh;

    private SessionCallable(AccountServiceImpl service, boolean refresh) {
        this.service = service;
        this.refresh = refresh;
    }

    public static Callable create(AccountServiceImpl service, boolean refresh) {
        return new SessionCallable(service, refresh);
    }

    @Override
    public Object call() throws Exception {
        return service.refreshUserSession(refresh);
    }
}
