package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * The activity receives only the bus registry from the base activity injector.
 */
public final class EnableLocationActivity_MembersInjector implements MembersInjector<EnableLocationActivity> {

    private final Provider<Navigator> repositoryProvider;

    public EnableLocationActivity_MembersInjector(Provider<Navigator> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<EnableLocationActivity> create(Provider<Navigator> repositoryProvider) {
        return new EnableLocationActivity_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(EnableLocationActivity instance) {
        // A null activity is rejected before injection starts.
        if (instance == null) throw new NullPointerException("Cannot inject members into a null reference");
        BaseActivityMembersInjector.injectBusRegistry(instance, repositoryProvider);
    }
}
