/*
 * Stateless shared filter that keeps only joined events with a non-null captcha. Later prefetch
 * steps can then call getCaptcha().getId() without a null check.
 */
package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

import io.reactivex.functions.Predicate;

final class HasCaptchaPredicate implements Predicate {
    private static final HasCaptchaPredicate INSTANCE = new HasCaptchaPredicate();

    private HasCaptchaPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object t) throws Exception {
        return ((JoinedEvent) t).getCaptcha() != null;
    }
}
