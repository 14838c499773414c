/*
 * concatMap function for the background prefetch pass that starts a download for each
 * JoinedEvent's id and captcha id. It returns the download as an Observable, so downloads run one
 * after another.
 */
package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.data.domain.JoinedEvent;

import io.reactivex.functions.Function;

final class CaptchaLoadMapper implements Function {
    private final CaptchaRepository repository;

    private CaptchaLoadMapper(CaptchaRepository repository) {
        this.repository = repository;
    }

    public static Function of(CaptchaRepository repository) {
        return new CaptchaLoadMapper(repository);
    }

    @Override
    public Object apply(Object t) throws Exception {
        JoinedEvent event = (JoinedEvent) t;
        return repository.downloadCaptcha(event.getId(), event.getCaptcha().getId()).toObservable();
    }
}
