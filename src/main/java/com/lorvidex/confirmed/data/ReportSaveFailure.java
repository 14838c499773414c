/*
 * Stateless singleton that reports failures of setUserModel: the Throwable is wrapped in a
 * DataManagerException without detail and passed to Reporter.reportException.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

final class ReportSaveFailure implements Consumer {
    private static final ReportSaveFailure INSTANCE = new ReportSaveFailure();

    private ReportSaveFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("setUserModel failed", (Throwable) obj, null));
    }

}
