/*
 * Error handler for a prefetch pass that ignores the throwable and only calls resetLoading. A
 * failed pass therefore clears the loading flag and can start a queued pass.
 */
package com.lorvidex.confirmed.data.captcha;

import io.reactivex.functions.Consumer;

final class LoadErrorConsumer implements Consumer {
    private final CaptchaRepository repository;

    private LoadErrorConsumer(CaptchaRepository repository) {
        this.repository = repository;
    }

    public static Consumer of(CaptchaRepository repository) {
        return new LoadErrorConsumer(repository);
    }

    @Override
    public void accept(Object t) throws Exception {
        repository.resetLoading();
    }
}
