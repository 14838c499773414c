package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Stateless error consumer shared as one instance; it only forwards the Throwable.
 */
final class ReportLoadFailure implements Consumer {
    private static final ReportLoadFailure INSTANCE = new ReportLoadFailure();

    private ReportLoadFailure() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object obj) throws Exception {
        DataManager.access$10000((Throwable) obj);
    }

}
