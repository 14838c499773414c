package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Stateless and shared; forwards each Throwable to access$10700 without a DataManager instance.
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
        DataManager.access$10700((Throwable) obj);
    }

}
