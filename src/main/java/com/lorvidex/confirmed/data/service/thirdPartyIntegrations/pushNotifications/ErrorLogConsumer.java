/*
 * Singleton RxJava Consumer that wraps a failure from the account save in PushIntentReceiver with
 * a fixed message and reports it through Reporter.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import com.lorvidex.confirmed.utils.Reporter;

import io.reactivex.functions.Consumer;

final class ErrorLogConsumer implements Consumer {
    private static final ErrorLogConsumer instance = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        final Exception exception = new Exception("Error trying to update the push token on user model.", (Throwable) throwable);
        Reporter.reportException(exception);
    }
}
