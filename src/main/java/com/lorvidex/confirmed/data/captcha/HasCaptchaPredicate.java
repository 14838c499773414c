package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

import io.reactivex.c.h;

final class HasCaptchaPredicate implements h {
    private static final HasCaptchaPredicate INSTANCE = new HasCaptchaPredicate();

    private HasCaptchaPredicate() {
    }

    public static h getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object t) throws Exception {
        // Drops events without a captcha. It must run before UncachedCaptchaPredicate, which calls
        // getCaptcha().getId().
        return ((JoinedEvent) t).getCaptcha() != null;
    }
}
