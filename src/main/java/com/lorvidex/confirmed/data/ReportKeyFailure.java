package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Keeps one key so access$7400 receives it with each error; it uses no DataManager instance.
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
        DataManager.access$7400(this.key, (Throwable) obj);
    }

}
