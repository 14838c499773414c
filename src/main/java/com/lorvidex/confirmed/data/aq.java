package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.cache2.CountryStore;

/**
 * Binds a DataManager, two strings and a CountryStore. Each incoming AccountModel goes with them,
 * in that order, to the AccountRepository step it stands for; other types fail the cast.
 */
final class aq implements io.reactivex.functions.Function {
    private final DataManager arg$1;
    private final String arg$2;
    private final String arg$3;
    private final CountryStore arg$4;

    private aq(DataManager dataManager, String str, String str2, CountryStore countryStore) {
        this.arg$1 = dataManager;
        this.arg$2 = str;
        this.arg$3 = str2;
        this.arg$4 = countryStore;
    }

    public static io.reactivex.functions.Function create(DataManager dataManager, String str, String str2, CountryStore countryStore) {
        return new aq(dataManager, str, str2, countryStore);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.arg$1.requestExecutor.load(this.arg$1.restApi.getCountry(this.arg$2, this.arg$3), null, false, false)
                .onErrorResumeNext(HandleFailure.create(this.arg$1, this.arg$4))
                .doOnError(HandleTwoKeyFailure.create(this.arg$2, this.arg$3))
                .flatMap(ApplyTransform.create(this.arg$1, this.arg$4, (AccountModel) obj))
                .flatMap(ApplyPreference.create(this.arg$1));
    }
}
