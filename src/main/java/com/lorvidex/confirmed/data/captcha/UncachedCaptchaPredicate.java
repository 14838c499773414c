/*
 * Prefetch filter that keeps an event only when its captcha file is not yet on disk under the
 * final name, so downloaded captchas are skipped. It must run after HasCaptchaPredicate, since it
 * calls getCaptcha() without a null check.
 */
package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

import io.reactivex.functions.Predicate;

final class UncachedCaptchaPredicate implements Predicate {
    private final CaptchaRepository repository;

    private UncachedCaptchaPredicate(CaptchaRepository repository) {
        this.repository = repository;
    }

    public static Predicate of(CaptchaRepository repository) {
        return new UncachedCaptchaPredicate(repository);
    }

    @Override
    public boolean test(Object t) throws Exception {
        JoinedEvent event = (JoinedEvent) t;
        return !repository.hasCaptcha(event.getId(), event.getCaptcha().getId());
    }
}
