package com.lorvidex.confirmed.data;

import io.reactivex.functions.Consumer;

/**
 * Keeps both keys in the order given; swapping the arguments to create swaps what Reporter.reportException (as a DataManagerException)
 * receives.
 */
final class HandleTwoKeyFailure implements Consumer {
    private final String firstKey;
    private final String secondKey;

    private HandleTwoKeyFailure(String firstKey, String secondKey) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    public static Consumer create(String firstKey, String secondKey) {
        return new HandleTwoKeyFailure(firstKey, secondKey);
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("getCountry failed", (Throwable) obj, "locale: " + this.firstKey + ", countryCode: " + this.secondKey));
    }

}
