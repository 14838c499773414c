package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless error consumer that forwards to access$10400 and expects a Throwable element.
 */
final class ReportSyncFailure implements Consumer {
    private static final ReportSyncFailure INSTANCE = new ReportSyncFailure();

    private ReportSyncFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DataManager.access$10400((Throwable) obj);
    }

}
