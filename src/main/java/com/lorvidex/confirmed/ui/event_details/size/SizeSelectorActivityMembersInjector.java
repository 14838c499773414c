package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a SizeSelectorActivity. Each provider is asked for a value only
 * when injectMembers runs, not when the injector is built.
 */
public final class SizeSelectorActivityMembersInjector implements MembersInjector<SizeSelectorActivity> {

    private final Provider<Navigator> tracker;

    private final Provider<LocalStrings> resources;

    public SizeSelectorActivityMembersInjector(Provider<Navigator> tracker, Provider<LocalStrings> resources) {

        // Asserts only run with -ea. Without it, a null provider is stored here and fails later on
        // get().
        assert tracker != null;
        this.tracker = tracker;
        assert resources != null;
        this.resources = resources;
    }

    public static MembersInjector<SizeSelectorActivity> create(Provider<Navigator> tracker, Provider<LocalStrings> resources) {
        return new SizeSelectorActivityMembersInjector(tracker, resources);
    }

    @Override
    public void injectMembers(SizeSelectorActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The bus registry is set through the base-activity injector, then the string provider
        // field.
        BaseActivityMembersInjector.injectBusRegistry(instance, tracker);
        instance.stringProvider = resources.get();
    }
}
