package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

import io.reactivex.c.f;

final class CaptchaLoadMapper implements f {
    private final CaptchaRepository repository;

    private CaptchaLoadMapper(CaptchaRepository repository) {
        this.repository = repository;
    }

    public static f of(CaptchaRepository repository) {
        return new CaptchaLoadMapper(repository);
    }

    @Override
    public Object a(Object t) throws Exception {
        JoinedEvent event = (JoinedEvent) t;
        // Downloads and stores the captcha for one event whose file is not on disk yet.
        return repository.downloadCaptcha(event.getId(), event.getCaptcha().getId()).e();
    }
}
