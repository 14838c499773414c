/*
 * Shared stateless consumer that hands each error to InboxRepository.logInboxError, which reports
 * it through Reporter; fetchInbox attaches it with doOnError.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

final class ErrorRethrowConsumer implements Consumer {

    /**
     * The class holds no state, so one instance serves every caller.
     */
    private static final ErrorRethrowConsumer INSTANCE = new ErrorRethrowConsumer();

    private ErrorRethrowConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        InboxRepository.logInboxError((Throwable) obj);
    }
}
