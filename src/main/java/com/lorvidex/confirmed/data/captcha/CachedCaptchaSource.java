package com.lorvidex.confirmed.data.captcha;

import io.reactivex.j;
import io.reactivex.l;

import java.io.FileInputStream;

final class CachedCaptchaSource implements l {
    private final CaptchaRepository repository;
    private final int eventId;
    private final String captchaId;

    private CachedCaptchaSource(CaptchaRepository repository, int eventId, String captchaId) {
        this.repository = repository;
        this.eventId = eventId;
        this.captchaId = captchaId;
    }

    public static l of(CaptchaRepository repository, int eventId, String captchaId) {
        return new CachedCaptchaSource(repository, eventId, captchaId);
    }

    @Override
    public void a(j emitter) throws Exception {
        // When no file exists only completion is signalled. A stream opened here is not closed
        // here.
        if (repository.hasCaptcha(eventId, captchaId)) {
            emitter.a(new FileInputStream(repository.getCaptchaFile(eventId, captchaId).getPath()));
        }
        emitter.j_();
    }
}
