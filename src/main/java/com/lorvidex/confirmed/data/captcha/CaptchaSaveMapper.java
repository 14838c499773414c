package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import io.reactivex.c.f;
import io.reactivex.w;

import java.io.InputStream;

final class CaptchaSaveMapper implements f {
    private final CaptchaRepository repository;
    private final int eventId;
    private final String captchaId;

    private CaptchaSaveMapper(CaptchaRepository repository, int eventId, String captchaId) {
        this.repository = repository;
        this.eventId = eventId;
        this.captchaId = captchaId;
    }

    public static f of(CaptchaRepository repository, int eventId, String captchaId) {
        return new CaptchaSaveMapper(repository, eventId, captchaId);
    }

    @Override
    public Object a(Object t) throws Exception {
        return w.a(CaptchaStreamWriter.of(repository, eventId, captchaId,
                (InputStream) t)).b(ExecutorSchedulers.getIoScheduler());
    }
}
