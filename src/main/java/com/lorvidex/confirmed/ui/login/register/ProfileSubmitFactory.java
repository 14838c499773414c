/*
 * Serves a ManagedRequest that needs the phone screen's country list. The model is fixed per
 * instance, while the data manager comes from each load call.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;

/**
 * Loader that binds the AppModel given at creation and forwards each call to
 * AccountPhonePresenter.loadCountries.
 */
final class ProfileSubmitFactory implements ManagedRequest.Loader {

    private final AppModel accountModel;

    private ProfileSubmitFactory(final AppModel accounts) {
        accountModel = accounts;
    }

    public static ManagedRequest.Loader create(final AppModel accounts) {
        return new ProfileSubmitFactory(accounts);
    }

    @Override
    public io.reactivex.Observable load(final DataManager dataManager, final Object arg) {
        // The Void cast accepts only null, so the request must be loaded without an argument.
        return AccountPhonePresenter.loadCountries(accountModel, dataManager, (Void) arg);
    }

}
