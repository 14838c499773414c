/*
 * Wraps each stream error in a DataManagerException tagged with the content file and passes it to
 * Reporter; it returns nothing and does not change the error.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.ContentInfo;

/**
 * Handles errors: each Throwable goes, with the bound ContentInfo, to Reporter.reportException (as a DataManagerException).
 */
final class ReportContentFileFailure implements io.reactivex.functions.Consumer {
    private final ContentInfo contentInfo;

    private ReportContentFileFailure(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public static io.reactivex.functions.Consumer create(ContentInfo contentInfo) {
        return new ReportContentFileFailure(contentInfo);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The detail reads "file: " plus the bound ContentInfo's getFile(); a file named a.txt
        // gives "file: a.txt", and the Throwable becomes the cause.
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getContentFile failed", (Throwable) obj, "file: " + this.contentInfo.getFile()));
    }
}
