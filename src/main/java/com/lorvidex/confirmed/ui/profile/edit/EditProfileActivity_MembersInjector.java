/*
 * Injects an EditProfileActivity, setting only its bus registry through the shared base-activity
 * helper.
 */
package com.lorvidex.confirmed.ui.profile.edit;

import com.lorvidex.confirmed.data.socket.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
    private final Provider<Navigator> busRegistryProvider;

    /**
     * The null check is an assert, so it is skipped unless assertions are enabled.
     */
    public EditProfileActivity_MembersInjector(Provider<Navigator> busRegistryProvider) {
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
    }

    public static MembersInjector<EditProfileActivity> create(Provider<Navigator> busRegistryProvider) {
        return new EditProfileActivity_MembersInjector(busRegistryProvider);
    }

    @Override
    public void injectMembers(EditProfileActivity instance) {
        // A null activity fails fast with NullPointerException before the provider is passed on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        com.lorvidex.confirmed.ui.BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    }
}
