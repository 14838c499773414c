/*
 * Injects an AccountEmailActivity's single dependency. The Navigator provider given at
 * construction is passed on each injectMembers call to
 * BaseActivityMembersInjector.injectBusRegistry.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountEmailActivityMembersInjector
        implements MembersInjector<AccountEmailActivity> {
    private final Provider<Navigator> busRegistryProvider;

    public AccountEmailActivityMembersInjector(
            Provider<Navigator> busRegistryProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored as given.
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<AccountEmailActivity> create(
            Provider<Navigator> busRegistryProvider) {
        return new AccountEmailActivityMembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(AccountEmailActivity instance) {
        // A null target is rejected before the provider is ever used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    }
}
