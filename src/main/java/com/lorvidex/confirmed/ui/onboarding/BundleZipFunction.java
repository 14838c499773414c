/*
 * Combines an account cache entry with a country-list response entry into one cache entry that
 * holds both values as a Pair. CountryLoaderFactory uses it with combineLatest, so every new
 * account or list emission re-pairs them, with the list response entry passed on as the source.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.util.Pair;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.domain.BaseResponse;
import com.lorvidex.confirmed.data.domain.Country;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.BiFunction;

/**
 * Pairs the account with the country list response; the response entry is passed on as the source entry.
 */
final class BundleZipFunction implements BiFunction {

    /**
     * apply reads no fields, so this one instance is shared by every caller.
     */
    private static final BundleZipFunction INSTANCE = new BundleZipFunction();

    private BundleZipFunction() {
    }

    public static BiFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o1, Object o2) throws Exception {
        // These casts are unchecked: account comes first and the Country[] response second, or a
        // ClassCastException is thrown.
        CacheEntry<AccountModel> u = ((CacheEntry<AccountModel>) o1);
        CacheEntry<BaseResponse<Country[]>> c = ((CacheEntry<BaseResponse<Country[]>>) o2);
        return new CacheEntry<>(new Pair<>(u.getValue(), c.getValue()), c);
    }
}
