package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so shared; each error is cast to Throwable and passed to Reporter.reportException (as a DataManagerException).
 */
final class ReportRefreshFailure implements Consumer {
    private static final ReportRefreshFailure INSTANCE = new ReportRefreshFailure();

    private ReportRefreshFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getUser failed", (Throwable) obj, null));
    }

}
