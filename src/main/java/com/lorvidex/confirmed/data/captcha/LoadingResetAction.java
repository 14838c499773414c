/*
 * Completion callback for a prefetch pass that calls resetLoading, clearing the loading flag and
 * starting one queued pass if a batch arrived meanwhile.
 */
package com.lorvidex.confirmed.data.captcha;

import io.reactivex.functions.Action;

final class LoadingResetAction implements Action {
    private final CaptchaRepository repository;

    private LoadingResetAction(CaptchaRepository repository) {
        this.repository = repository;
    }

    public static Action of(CaptchaRepository repository) {
        return new LoadingResetAction(repository);
    }

    @Override
    public void run() {
        repository.resetLoading();
    }
}
