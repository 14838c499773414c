/*
 * Error handler for the image load that loadCaptcha starts. It reports the throwable, marks the
 * load pending so the next onEventUpdated calls loadCaptcha again, and clears the finished
 * subscription.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import com.lorvidex.confirmed.utils.Reporter;

import io.reactivex.functions.Consumer;

final class CaptchaErrorConsumer implements Consumer {
    private final CountdownPresenter presenter;

    private CaptchaErrorConsumer(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer create(CountdownPresenter presenter) {
        return new CaptchaErrorConsumer(presenter);
    }

    @Override
    public void accept(Object throwable) throws Exception {
        Reporter.reportException((Throwable) throwable);
        this.presenter.captchaLoadPending = true;
        this.presenter.captchaSubscription = null;
    }
}
