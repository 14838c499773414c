/*
 * RxJava consumer that casts each emitted value to a Bitmap and hands it to the QR image view's
 * success callback; any other type throws ClassCastException.
 */
package com.lorvidex.confirmed.ui.common;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class QrBitmapConsumer implements Consumer {
    private final QrCodeImageView view;

    private QrBitmapConsumer(QrCodeImageView view) {
        this.view = view;
    }

    public static Consumer create(QrCodeImageView view) {
        return new QrBitmapConsumer(view);
    }

    @Override
    public void accept(Object value) throws Exception {
        this.view.onQrBitmap((Bitmap) value);
    }
}
