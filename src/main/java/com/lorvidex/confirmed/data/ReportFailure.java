/*
 * Single shared consumer that reports SMS code verification errors through
 * Reporter.reportException, wrapping each in a DataManagerException without detail text.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

final class ReportFailure implements Consumer {
    private static final ReportFailure INSTANCE = new ReportFailure();

    private ReportFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("verifySmsCode failed", (Throwable) obj, null));
    }

}
