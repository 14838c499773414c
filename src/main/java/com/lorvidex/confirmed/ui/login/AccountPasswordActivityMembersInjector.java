/*
 * Fills the injected members of an AccountPasswordActivity by handing its one Navigator provider
 * to the shared base-activity routine. The provider is stored once, and create simply wraps the
 * constructor.
 */
package com.lorvidex.confirmed.ui.login;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountPasswordActivityMembersInjector implements MembersInjector<AccountPasswordActivity> {
    private final Provider<Navigator> busRegistryProvider;

    public AccountPasswordActivityMembersInjector(Provider<Navigator> busRegistryProvider) {
        // The assert only checks when assertions are enabled; otherwise a null provider is stored
        // unchecked.
        assert busRegistryProvider != null;

        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<AccountPasswordActivity> create(Provider<Navigator> busRegistryProvider) {
        return (new AccountPasswordActivityMembersInjector(busRegistryProvider));
    }

    @Override
    public void injectMembers(AccountPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field belongs to the base activity, so filling it is left to
        // BaseActivityMembersInjector rather than done here.
        BaseActivityMembersInjector.injectBusRegistry(instance, this.busRegistryProvider);
    }
}
