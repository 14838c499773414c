package com.lorvidex.confirmed.data;

import com.lorvidex.confirmed.data.cache.CacheEntry;
import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

/**
 * Binds the repository, a saved content-info response and the account; each later entry (the
 * downloaded content file) is answered by ensureCountryLoaded with them.
 */
final class ModelLoadMapper implements Function {

    private final AccountRepository repository;
    private final CacheEntry response;
    private final AccountModel account;

    private ModelLoadMapper(AccountRepository repository, CacheEntry response, AccountModel account) {
        this.repository = repository;
        this.response = response;
        this.account = account;
    }

    public static Function create(AccountRepository repository, CacheEntry response, AccountModel account) {
        return new ModelLoadMapper(repository, response, account);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Items must be CacheEntry, or the cast throws.
        return repository.ensureCountryLoaded(response, account);
    }
}
