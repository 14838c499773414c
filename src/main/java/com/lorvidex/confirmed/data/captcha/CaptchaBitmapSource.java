/*
 * Single source that passes a password and an image stream to BitmapDecoder.decryptImage and emits
 * the resulting Bitmap.
 */
package com.lorvidex.confirmed.data.captcha;

import android.graphics.Bitmap;

import com.lorvidex.confirmed.utils.security.BitmapDecoder;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.InputStream;

final class CaptchaBitmapSource implements SingleOnSubscribe {
    private final String password;
    private final InputStream stream;

    private CaptchaBitmapSource(String password, InputStream stream) {
        this.password = password;
        this.stream = stream;
    }

    public static SingleOnSubscribe of(String password, InputStream stream) {
        return new CaptchaBitmapSource(password, stream);
    }

    @Override
    public void subscribe(SingleEmitter emitter) throws Exception {
        Bitmap bitmap = BitmapDecoder.decryptImage(password, stream);
        // A null result becomes an error, and exceptions thrown by the decoder also reach the
        // subscriber as errors, so downstream gets either a bitmap or an error.
        if (bitmap != null) {
            emitter.onSuccess(bitmap);
        } else {
            emitter.onError(new Exception("Couldn't decode captcha"));
        }
    }
}
