package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so shared; each error is cast to Throwable and passed to access$11900.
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
        DataManager.access$11900((Throwable) obj);
    }

}
