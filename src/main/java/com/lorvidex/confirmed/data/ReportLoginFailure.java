/*
 * Shared error consumer for logout: each Throwable is wrapped in a DataManagerException with a
 * null detail and reported through Reporter.reportException.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

final class ReportLoginFailure implements Consumer {
    private static final ReportLoginFailure INSTANCE = new ReportLoginFailure();

    private ReportLoginFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("logoutAddias failed", (Throwable) obj, null));
    }

}
