/*
 * Lets a ManagedRequest drive the phone screen's registration call. The account service is fixed
 * per instance, and the data manager arrives with each load.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.service.AccountService;

/**
 * Loader that binds the AccountService given at creation and forwards each call to
 * AccountPhonePresenter.register.
 */
final class ServiceRequestFactory implements ManagedRequest.Loader {

    private final AccountService service;

    private ServiceRequestFactory(final AccountService service) {
        this.service = service;
    }

    public static ManagedRequest.Loader create(final AccountService service) {
        return new ServiceRequestFactory(service);
    }

    @Override
    public io.reactivex.Observable load(final DataManager dataManager, final Object arg) {
        // The Void cast accepts only null, so this request is loaded without an argument.
        return AccountPhonePresenter.register(service, dataManager, (Void) arg);
    }

}
