/*
 * Fills AppModel's apiService field from a provider once the object exists; create wraps the
 * constructor and injectMembers throws NullPointerException for a null target.
 */
package com.lorvidex.confirmed.data.models;

import com.lorvidex.confirmed.data.repository.cache.ResourceCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppModel_MembersInjector implements MembersInjector<AppModel> {
    private final Provider<ResourceCache> apiServiceProvider;

    public AppModel_MembersInjector(Provider<ResourceCache> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<AppModel> create(Provider<ResourceCache> apiServiceProvider) {
        return new AppModel_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(AppModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Asks the provider on every call, so whether instances are shared depends on that
            // provider.
            instance.apiService = this.apiServiceProvider.get();
        }
    }
}
