/*
 * Error consumer for phone number validation: it wraps each Throwable in a DataManagerException
 * whose detail text names the request's ISD country, and reports it.
 */
package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.PhoneNumberRequest;

import io.reactivex.functions.Consumer;

final class PhoneRequestFailure implements Consumer {
    private final PhoneNumberRequest request;

    private PhoneRequestFailure(PhoneNumberRequest request) {
        this.request = request;
    }

    public static Consumer create(PhoneNumberRequest request) {
        return new PhoneRequestFailure(request);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The request is read when an error arrives, so the ISD country it holds at that moment is
        // the one reported.
        com.lorvidex.confirmed.utils.Reporter.reportException(new com.lorvidex.confirmed.data.exceptions.DataManagerException("validatePhoneNumber failed", (Throwable) obj, "isdCountry: " + this.request.getIsdCountry()));
    }

}
