package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.cache2.CountryStore;

/**
 * Binds a DataManager, a language code, a country code and a CountryStore. For each incoming
 * AccountModel it requests that country, falls back to the stored one, saves it and applies it
 * (AccountRepository.getCountry); other types fail the cast.
 */
final class LoadCountry implements io.reactivex.functions.Function {
    private final DataManager manager;
    private final String languageCode;
    private final String countryCode;
    private final CountryStore repository;

    private LoadCountry(DataManager dataManager, String languageCode, String countryCode, CountryStore countryStore) {
        this.manager = dataManager;
        this.languageCode = languageCode;
        this.countryCode = countryCode;
        this.repository = countryStore;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, String languageCode, String countryCode, CountryStore countryStore) {
        return new LoadCountry(dataManager, languageCode, countryCode, countryStore);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.manager.requestExecutor.load(this.manager.restApi.getCountry(this.languageCode, this.countryCode), null, false, false)
                .onErrorResumeNext(HandleFailure.create(this.manager, this.repository))
                .doOnError(HandleTwoKeyFailure.create(this.languageCode, this.countryCode))
                .flatMap(ApplyTransform.create(this.manager, this.repository, (AccountModel) obj))
                .flatMap(ApplyPreference.create(this.manager));
    }
}
