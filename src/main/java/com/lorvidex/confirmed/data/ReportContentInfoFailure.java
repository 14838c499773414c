/*
 * LoadContentInfo uses it as its doOnError step, so each report is made as the error passes, and
 * the error still reaches later operators.
 */
package com.lorvidex.confirmed.data;

/**
 * Handles errors: each Throwable goes, with the bound locale, to Reporter.reportException (as a DataManagerException).
 */
final class ReportContentInfoFailure implements io.reactivex.functions.Consumer {
    private final String locale;

    private ReportContentInfoFailure(String locale) {
        this.locale = locale;
    }

    public static io.reactivex.functions.Consumer create(String locale) {
        return new ReportContentInfoFailure(locale);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A locale of "en" gives the detail "locale: en"; a null locale gives "locale: null"
        // through string concatenation.
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getContentInfo failed", (Throwable) obj, "locale: " + this.locale));
    }
}
