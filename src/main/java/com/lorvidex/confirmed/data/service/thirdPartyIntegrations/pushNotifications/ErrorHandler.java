/*
 * Stateless singleton RxJava error consumer that forwards each throwable it receives to
 * UaPushNotificationService.handleError, so subscribers can share one instance.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import io.reactivex.functions.Consumer;

final class ErrorHandler implements Consumer<Throwable> {

    private static final ErrorHandler INSTANCE = new ErrorHandler();

    private ErrorHandler() {
    }

    public static Consumer<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        UaPushNotificationService.handleError(throwable);
    }
}
