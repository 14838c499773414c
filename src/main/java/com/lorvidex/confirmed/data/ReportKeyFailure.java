package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Keeps one key so Reporter.reportException (as a DataManagerException) receives it with each error; it uses no DataManager instance.
 */
final class ReportKeyFailure implements Consumer {
    private final String key;

    private ReportKeyFailure(String key) {
        this.key = key;
    }

    public static Consumer create(String key) {
        return new ReportKeyFailure(key);
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getInitApplication failed", (Throwable) obj, "locale: " + this.key));
    }

}
