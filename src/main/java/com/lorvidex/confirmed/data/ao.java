package com.lorvidex.confirmed.data;

/**
 * Handles errors: each Throwable goes, with the bound string, to Reporter.reportException (as a DataManagerException).
 */
final class ao implements io.reactivex.functions.Consumer {
    private final String arg$1;

    private ao(String str) {
        this.arg$1 = str;
    }

    public static io.reactivex.functions.Consumer create(String str) {
        return new ao(str);
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getContentInfo failed", (Throwable) obj, "locale: " + this.arg$1));
    }
}
