/*
 * Stateless shared consumer for joined-event loading errors; each Throwable goes to
 * Reporter.reportException inside a DataManagerException that carries no detail string.
 */
package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

final class ReportLoadFailure implements Consumer {
    private static final ReportLoadFailure INSTANCE = new ReportLoadFailure();

    private ReportLoadFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getJoinedEvents failed", (Throwable) obj, null));
    }

}
