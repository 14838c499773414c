package com.lorvidex.confirmed.data.captcha;

import io.reactivex.c.a_2;

final class LoadingResetAction implements a_2 {
    private final CaptchaRepository repository;

    private LoadingResetAction(CaptchaRepository repository) {
        this.repository = repository;
    }

    public static a_2 of(CaptchaRepository repository) {
        return new LoadingResetAction(repository);
    }

    @Override
    public void a() {
        repository.resetLoading();
    }
}
