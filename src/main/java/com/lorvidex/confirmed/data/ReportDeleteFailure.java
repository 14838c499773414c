/*
 * Shared error consumer for clearing the user model: each Throwable is wrapped in a
 * DataManagerException with no extra detail and handed to Reporter.reportException.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

final class ReportDeleteFailure implements Consumer {
    private static final ReportDeleteFailure INSTANCE = new ReportDeleteFailure();

    private ReportDeleteFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("clearUserModel failed", (Throwable) obj, null));
    }

}
