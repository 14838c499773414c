/*
 * Deferred fallback used by loadCaptcha: on call it starts a download through the repository,
 * opens the saved file as a stream and returns it as a Maybe. Because it sits inside Maybe.defer
 * after the disk source, the download begins only if no cached file was found.
 */
package com.lorvidex.confirmed.data.captcha;

import java.util.concurrent.Callable;

final class CaptchaLoadCallable implements Callable {
    private final CaptchaRepository repository;
    private final int eventId;
    private final String captchaId;

    private CaptchaLoadCallable(CaptchaRepository repository, int eventId, String captchaId) {
        this.repository = repository;
        this.eventId = eventId;
        this.captchaId = captchaId;
    }

    public static Callable of(CaptchaRepository repository, int eventId, String captchaId) {
        return new CaptchaLoadCallable(repository, eventId, captchaId);
    }

    @Override
    public Object call() throws Exception {
        return repository.downloadCaptcha(eventId, captchaId)
                .map(FilePathToStreamMapper.getInstance())
                .toMaybe();
    }
}
