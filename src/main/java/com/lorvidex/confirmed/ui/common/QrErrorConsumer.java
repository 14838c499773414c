/*
 * RxJava consumer that casts an emitted error to Throwable and passes it to the QR image view's
 * error callback, as the failure counterpart of the bitmap consumer.
 */
package com.lorvidex.confirmed.ui.common;

import io.reactivex.functions.Consumer;

final class QrErrorConsumer implements Consumer {
    private final QrCodeImageView view;

    private QrErrorConsumer(QrCodeImageView view) {
        this.view = view;
    }

    public static Consumer create(QrCodeImageView view) {
        return new QrErrorConsumer(view);
    }

    @Override
    public void accept(Object value) throws Exception {
        this.view.onQrError((Throwable)value);
    }
}
