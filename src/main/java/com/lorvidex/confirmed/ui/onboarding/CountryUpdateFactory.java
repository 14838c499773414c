/*
 * Produces the request that commits the chosen country. It combines the observed account model
 * with the single-country fetch for the given locale and country code, and pairs them through
 * BundleMergeFunction.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.util.Pair;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

import io.reactivex.Observable;

final class CountryUpdateFactory implements ManagedRequest.Loader {

    private final DataManager dataManager;

    private CountryUpdateFactory(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public static ManagedRequest.Loader create(DataManager dataManager) {
        return new CountryUpdateFactory(dataManager);
    }

    @Override
    public Observable load(DataManager dataManager, Object key) {
        // The key must be a Pair<String, String> of (locale, country code), as set by
        // CountrySelectionPresenter.acceptTerms; any other type fails the cast, and the
        // DataManager parameter goes unused.
        return Observable.combineLatest(this.dataManager.observeUserModel().toObservable(),
                this.dataManager.getCountry(((Pair<String, String>) key).first, ((Pair<String, String>) key).second),
                BundleMergeFunction.getInstance());
    }
}
