/*
 * Function for flatMap that wraps each incoming InputStream in a Single decoding it with the
 * stored password; decoding starts only when that Single is subscribed.
 */
package com.lorvidex.confirmed.data.captcha;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.io.InputStream;

final class CaptchaDecodeMapper implements Function {
    private final String password;

    private CaptchaDecodeMapper(String password) {
        this.password = password;
    }

    public static Function of(String password) {
        return new CaptchaDecodeMapper(password);
    }

    @Override
    public Object apply(Object t) throws Exception {
        return Single.create(CaptchaBitmapSource.of(password,
                (InputStream) t));
    }
}
