/*
 * Lets countriesLoader in AccountRequestNewCodePresenter fetch countries. The model fixed at
 * creation and the data manager given on each call are passed to loadCountries.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;

final class CountryListFactory implements ManagedRequest.Loader {
    private final AppModel accountModel;
    private CountryListFactory(final AppModel accounts) {
        accountModel = accounts;
    }
    public static ManagedRequest.Loader create(final AppModel accounts) {
        return new CountryListFactory(accounts);
    }
    @Override
    public io.reactivex.Observable load(final DataManager dataManager, final Object arg) {
        // The argument is cast to Void, so only null can be passed.
        return AccountRequestNewCodePresenter.loadCountries(accountModel, dataManager, (Void) arg);
    }
}
