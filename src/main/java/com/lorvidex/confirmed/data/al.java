package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.ContentInfo;

/**
 * Handles errors: each Throwable goes, with the bound ContentInfo, to DataManager.access$8100.
 */
final class al implements io.reactivex.functions.Consumer {
    private final ContentInfo arg$1;

    private al(ContentInfo contentInfo) {
        this.arg$1 = contentInfo;
    }

    public static io.reactivex.functions.Consumer create(ContentInfo contentInfo) {
        return new al(contentInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        DataManager.access$8100(this.arg$1, (Throwable) obj);
    }
}
