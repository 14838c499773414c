/*
 * Single source that requests a captcha image through the repository's REST API, blocking the
 * subscribing thread, and emits the response body's byte stream unread.
 */
package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.utils.Reporter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class CaptchaDownloadSource implements SingleOnSubscribe {
    private final CaptchaRepository repository;
    private final int eventId;
    private final String captchaId;

    private CaptchaDownloadSource(CaptchaRepository repository, int eventId, String captchaId) {
        this.repository = repository;
        this.eventId = eventId;
        this.captchaId = captchaId;
    }

    public static SingleOnSubscribe of(CaptchaRepository repository, int eventId, String captchaId) {
        return new CaptchaDownloadSource(repository, eventId, captchaId);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        // When the subscriber has already gone, no request is made.
        if (emitter.isDisposed()) {
            emitter.onError(new InterruptedException());
        } else {
            String url = repository.buildCaptchaUrl(eventId, captchaId);

            // Synchronous request on the subscribing thread
            Response<ResponseBody> response = repository.restApi.getCaptchaImage(url).execute();

            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // The stream stays open here; CaptchaStreamWriter reads and closes it.
                    emitter.onSuccess(responseBody.byteStream());
                    return;
                }
            }

            // Reached both for non-success codes and for a success with a null body; the message
            // carries code, status message and URL.
            Exception exception = new Exception("Downloading captcha failed: "
                    + response.code() + ", " + response.message() + ", url: " + url);
            Reporter.reportException(exception);
            // downloadCaptcha retries on error, so each failed attempt is reported separately, up
            // to four reports per download.
            emitter.onError(exception);
        }
    }
}
