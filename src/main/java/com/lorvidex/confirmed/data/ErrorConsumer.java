/*
 * Rx error consumer that logs each error through Logger.logError under the tag bound at creation.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Tags each upstream error before Logger.logError logs it.
 */
final class ErrorConsumer implements Consumer {

    private final String tag;

    private ErrorConsumer(String tag) {
        this.tag = tag;
    }

    public static Consumer create(String tag) {
        return new ErrorConsumer(tag);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes only Throwables arrive; any other value fails with ClassCastException.
        com.lorvidex.confirmed.Logger.logError(tag, (Throwable) obj);
    }
}
