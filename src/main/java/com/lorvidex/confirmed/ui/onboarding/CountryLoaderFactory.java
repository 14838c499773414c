/*
 * Builds the main data stream for the country selection screen. It combines the observed account
 * model with the country list fetched for the system locale and pairs them through
 * BundleZipFunction.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;
import com.lorvidex.confirmed.data.models.AppModel;

import io.reactivex.Observable;

final class CountryLoaderFactory implements ManagedRequest.Loader {

    private final DataManager dataManager;
    private final AppModel    userStore;

    private CountryLoaderFactory(DataManager dataManager, AppModel userStore) {
        this.dataManager = dataManager;
        this.userStore = userStore;
    }

    public static ManagedRequest.Loader create(DataManager dataManager, AppModel userStore) {
        return new CountryLoaderFactory(dataManager, userStore);
    }

    @Override
    public Observable load(DataManager dataManager, Object key) {
        // Both parameters go unused: the DataManager kept at construction and the locale read at
        // call time decide the request, so the key has no effect on the result.
        return Observable.combineLatest(this.dataManager.observeUserModel().toObservable(),
                this.dataManager.getCountries(userStore.getSystemLocaleCode()),
                BundleZipFunction.getInstance());
    }
}
