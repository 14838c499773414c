package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Stateless and shared; forwards each Throwable to Reporter.reportException (as a DataManagerException) without a DataManager instance.
 */
final class ReportUpdateFailure implements Consumer {
    private static final ReportUpdateFailure INSTANCE = new ReportUpdateFailure();

    private ReportUpdateFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("registerPushToken failed", (Throwable) obj, null));
    }

}
