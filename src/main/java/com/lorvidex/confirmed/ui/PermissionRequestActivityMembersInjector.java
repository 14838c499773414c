/*
 * Dagger MembersInjector that sets the busRegistry field of a PermissionRequestActivity from a
 * single provider, fetching a value from it on each injectMembers call.
 */
package com.lorvidex.confirmed.ui;

import com.lorvidex.confirmed.data.socket.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionRequestActivityMembersInjector implements MembersInjector<PermissionRequestActivity> {
    private final Provider<Navigator> busRegistryProvider;

    public PermissionRequestActivityMembersInjector(Provider<Navigator> busRegistryProvider) {
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<PermissionRequestActivity> create(Provider<Navigator> busRegistryProvider) {
        return new PermissionRequestActivityMembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(PermissionRequestActivity instance) {
        // A null target is rejected with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.busRegistry = this.busRegistryProvider.get();
    }
}
