/*
 * Success handler for the captcha load. It casts the emitted item to a Bitmap and shows it in the
 * presenter's view. It then clears captchaSubscription, so onStop has nothing left to dispose.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

final class CaptchaImageConsumer implements Consumer {
    private final CountdownPresenter presenter;

    private CaptchaImageConsumer(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(CountdownPresenter presenter) {
        return new CaptchaImageConsumer(presenter);
    }

    @Override
    public void accept(Object bitmap) throws Exception {
        CountdownView view = this.presenter.getView();
        view.showCaptchaImage((Bitmap) bitmap);
        this.presenter.captchaSubscription = null;
    }
}
