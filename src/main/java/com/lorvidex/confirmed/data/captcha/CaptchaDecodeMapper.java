package com.lorvidex.confirmed.data.captcha;

import io.reactivex.c.f;
import io.reactivex.w;

import java.io.InputStream;

final class CaptchaDecodeMapper implements f {
    private final String password;

    private CaptchaDecodeMapper(String password) {
        this.password = password;
    }

    public static f of(String password) {
        return new CaptchaDecodeMapper(password);
    }

    @Override
    public Object a(Object t) throws Exception {
        return w.a(CaptchaBitmapSource.of(password,
                (InputStream) t));
    }
}
