package com.lorvidex.confirmed.data.captcha;

import com.lorvidex.confirmed.utils.Reporter;

import io.reactivex.x;
import io.reactivex.z;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class CaptchaDownloadSource implements z {
    private final CaptchaRepository repository;
    private final int eventId;
    private final String captchaId;

    private CaptchaDownloadSource(CaptchaRepository repository, int eventId, String captchaId) {
        this.repository = repository;
        this.eventId = eventId;
        this.captchaId = captchaId;
    }

    public static z of(CaptchaRepository repository, int eventId, String captchaId) {
        return new CaptchaDownloadSource(repository, eventId, captchaId);
    }

    @Override
    public void a(x emitter) throws Exception {
        if (emitter.b()) {
            emitter.a(new InterruptedException());
        } else {
            String url = repository.buildCaptchaUrl(eventId, captchaId);

            // Synchronous request on the subscribing thread
            Response<ResponseBody> response = repository.restApi.getCaptchaImage(url).execute();

            // A successful status with a null body also falls through to the error below and is
            // reported the same way.
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    // The body stream is passed on unread; CaptchaStreamWriter copies it and
                    // closes it.
                    emitter.a(responseBody.byteStream());
                    return;
                }
            }

            // Status, message and URL go into the error so the failing captcha can be identified
            // in reports.
            Exception exception = new Exception("Downloading captcha failed: "
                    + response.code() + ", " + response.message() + ", url: " + url);
            Reporter.reportException(exception);
            emitter.a(exception);
        }
    }
}
