/*
 * Maybe source that emits an open stream on a captcha's final file when that file already exists,
 * and otherwise completes empty so the next source in a concat can run.
 */
package com.lorvidex.confirmed.data.captcha;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.io.FileInputStream;

final class CachedCaptchaSource implements MaybeOnSubscribe {
    private final CaptchaRepository repository;
    private final int eventId;
    private final String captchaId;

    private CachedCaptchaSource(CaptchaRepository repository, int eventId, String captchaId) {
        this.repository = repository;
        this.eventId = eventId;
        this.captchaId = captchaId;
    }

    public static MaybeOnSubscribe of(CaptchaRepository repository, int eventId, String captchaId) {
        return new CachedCaptchaSource(repository, eventId, captchaId);
    }

    @Override
    public void subscribe(MaybeEmitter emitter) throws Exception {
        if (repository.hasCaptcha(eventId, captchaId)) {
            emitter.onSuccess(new FileInputStream(repository.getCaptchaFile(eventId, captchaId).getPath()));
        }
        // An emitter ignores onComplete after onSuccess, so this call only has an effect when no
        // file was found.
        emitter.onComplete();
    }
}
