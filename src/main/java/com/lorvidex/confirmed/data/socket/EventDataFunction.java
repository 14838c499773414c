/*
 * Stateless mapper, shared as one instance, that unwraps a cached account entry into its account
 * value. It is the first step of the client-identify stream.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

final class EventDataFunction implements io.reactivex.functions.Function<CacheEntry<AccountModel>, AccountModel> {
    private static final EventDataFunction instance = new EventDataFunction();

    private EventDataFunction() {
    }

    public static io.reactivex.functions.Function<CacheEntry<AccountModel>, AccountModel> instance() {
        return instance;
    }

    @Override
    public AccountModel apply(final CacheEntry<AccountModel> entry) {
        return entry.getValue();
    }
}
