/*
 * Singleton consumer installed as RxJava's global error handler; it logs each undeliverable error
 * at debug level and swallows it.
 */
package com.lorvidex.confirmed;

import io.reactivex.functions.Consumer;

final class UnhandledErrorConsumer implements Consumer {

    private static final UnhandledErrorConsumer INSTANCE = new UnhandledErrorConsumer();

    private UnhandledErrorConsumer() {}

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cast relies on RxJava passing a Throwable to its error handler.
        Logger.logDebug("Caught unhandled rx exception", (Throwable)o);
    }
}
