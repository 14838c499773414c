/*
 * flatMap step after a download: wraps the downloaded InputStream in a CaptchaStreamWriter Single
 * for this event and captcha. Subscribing it on the IO scheduler moves the file write off the
 * computation thread that made the request; the result emits the saved path.
 */
package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.io.InputStream;

final class CaptchaSaveMapper implements Function {
    private final CaptchaRepository repository;
    private final int eventId;
    private final String captchaId;

    private CaptchaSaveMapper(CaptchaRepository repository, int eventId, String captchaId) {
        this.repository = repository;
        this.eventId = eventId;
        this.captchaId = captchaId;
    }

    public static Function of(CaptchaRepository repository, int eventId, String captchaId) {
        return new CaptchaSaveMapper(repository, eventId, captchaId);
    }

    @Override
    public Object apply(Object t) throws Exception {
        return Single.create(CaptchaStreamWriter.of(repository, eventId, captchaId,
                (InputStream) t)).subscribeOn(ExecutorSchedulers.getIoScheduler());
    }
}
