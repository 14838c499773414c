/*
 * Sets the preferences field of an AccountModel from a provider. create wraps the constructor, and
 * injectMembers takes a value from the provider on each call and throws NullPointerException for a
 * null target.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountModel_MembersInjector implements MembersInjector<AccountModel> {
    private final Provider<KeyValueStore> preferencesProvider;

    public AccountModel_MembersInjector(Provider<KeyValueStore> preferencesProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null provider fails later in
        // injectMembers.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<AccountModel> create(Provider<KeyValueStore> preferencesProvider) {
        return new AccountModel_MembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(AccountModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.preferences = this.preferencesProvider.get();
        }
    }
}
