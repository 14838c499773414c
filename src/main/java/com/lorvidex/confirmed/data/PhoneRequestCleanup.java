package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.PhoneNumberRequest;

import io.reactivex.functions.Consumer;

/**
 * Captures the PhoneNumberRequest so access$11600 can pair it with the error; it uses no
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
        DataManager.access$11600(this.request, (Throwable) obj);
    }

}
