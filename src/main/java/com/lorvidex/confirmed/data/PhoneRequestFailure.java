package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.domain.PhoneNumberRequest;

import io.reactivex.functions.Consumer;

/**
 * Keeps the PhoneNumberRequest so the failure handler receives the request together with the
 * error.
 */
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
        // Static call with no DataManager instance involved.
        DataManager.access$11200(this.request, (Throwable) obj);
    }

}
