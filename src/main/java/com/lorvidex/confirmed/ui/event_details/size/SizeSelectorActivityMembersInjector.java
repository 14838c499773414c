/*
 * Fills the injectable fields of a SizeSelectorActivity from two providers. The Navigator provider
 * is handed to BaseActivityMembersInjector.injectBusRegistry, and the LocalStrings provider is
 * read into stringProvider. One injector can serve many activities.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SizeSelectorActivityMembersInjector implements MembersInjector<SizeSelectorActivity> {

    private final Provider<Navigator> busRegistryProvider;

    private final Provider<LocalStrings> resources;

    public SizeSelectorActivityMembersInjector(Provider<Navigator> busRegistryProvider, Provider<LocalStrings> resources) {

        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // without any check.
        assert busRegistryProvider != null;
        this.busRegistryProvider = busRegistryProvider;
        assert resources != null;
        this.resources = resources;
    }

    public static MembersInjector<SizeSelectorActivity> create(Provider<Navigator> busRegistryProvider, Provider<LocalStrings> resources) {
        return new SizeSelectorActivityMembersInjector(busRegistryProvider, resources);
    }

    @Override
    public void injectMembers(SizeSelectorActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
        // get() is called on every injection, so each activity receives whatever the provider
        // returns at that moment.
        instance.stringProvider = resources.get();
    }
}
