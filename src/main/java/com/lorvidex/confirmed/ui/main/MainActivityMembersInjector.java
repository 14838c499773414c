/*
 * Dagger members injector for MainActivity. injectMembers rejects a null activity, then delegates
 * to BaseActivityMembersInjector to set the bus registry from the provider it holds.
 */
package com.lorvidex.confirmed.ui.main;

import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {

    private final Provider<Navigator> busRegistryProvider;

    public MainActivityMembersInjector(Provider<Navigator> busRegistryProvider) {
        // The assert checks only when JVM assertions are enabled.
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<Navigator> busRegistryProvider) {
        return new MainActivityMembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectBusRegistry(instance, this.busRegistryProvider);
        }
    }
}
