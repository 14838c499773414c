package com.lorvidex.confirmed.data.captcha;

import io.reactivex.c.e;

final class LoadErrorConsumer implements e {
    private final CaptchaRepository repository;

    private LoadErrorConsumer(CaptchaRepository repository) {
        this.repository = repository;
    }

    public static e of(CaptchaRepository repository) {
        return new LoadErrorConsumer(repository);
    }

    @Override
    public void a(Object t) throws Exception {
        repository.resetLoading();
    }
}
