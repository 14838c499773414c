package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.ContentInfo;

/**
 * Handles errors: each Throwable goes, with the bound ContentInfo, to Reporter.reportException (as a DataManagerException).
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
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getContentFile failed", (Throwable) obj, "file: " + this.arg$1.getFile()));
    }
}
