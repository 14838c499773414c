package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.PhoneNumberRequest;

import io.reactivex.functions.Consumer;

/**
 * Captures the PhoneNumberRequest so Reporter.reportException (as a DataManagerException) can pair it with the error; it uses no
 * DataManager instance.
 */
final class PhoneRequestCleanup implements Consumer {
    private final PhoneNumberRequest request;

    private PhoneRequestCleanup(PhoneNumberRequest request) {
        this.request = request;
    }

    public static Consumer create(PhoneNumberRequest request) {
        return new PhoneRequestCleanup(request);
    }

    @Override
    public void accept(Object obj) throws Exception {
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("verifyPhoneNumber failed", (Throwable) obj, "isdCountry: " + this.request.getIsdCountry()));
    }

}
