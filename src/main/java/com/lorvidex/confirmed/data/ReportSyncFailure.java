package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless error consumer that forwards to Reporter.reportException (as a DataManagerException) and expects a Throwable element.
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
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getSocketsServers failed", (Throwable) obj, null));
    }

}
