/*
 * Dagger members injector for BaseActivity that sets its busRegistry field from a Navigator
 * provider; injectMembers rejects a null instance, while the static helper does no null check.
 */
package com.lorvidex.confirmed.ui;

import com.lorvidex.confirmed.data.socket.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
    private Provider<Navigator> busRegistryProvider;

    public BaseActivityMembersInjector(Provider<Navigator> busRegistryProvider) {
        this.busRegistryProvider = busRegistryProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get() runs per injection, so the provider's scope decides whether activities
        // share one Navigator.
        instance.busRegistry = busRegistryProvider.get();
    }

    public static void injectBusRegistry(BaseActivity instance, Provider<Navigator> busRegistryProvider) {
        instance.busRegistry = busRegistryProvider.get();
    }
}
