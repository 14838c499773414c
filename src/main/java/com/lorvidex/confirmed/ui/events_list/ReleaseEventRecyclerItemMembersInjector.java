package com.lorvidex.confirmed.ui.events_list;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the item's strings field to a LocalStrings value taken from the provider on each call.
 */
public final class ReleaseEventRecyclerItemMembersInjector implements MembersInjector<ReleaseEventRecyclerItem> {
    private final Provider<LocalStrings> applicationProvider;

    public ReleaseEventRecyclerItemMembersInjector(Provider<LocalStrings> applicationProvider) {
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public static MembersInjector<ReleaseEventRecyclerItem> create(Provider<LocalStrings> applicationProvider) {
        return new ReleaseEventRecyclerItemMembersInjector(applicationProvider);
    }

    @Override
    public void injectMembers(ReleaseEventRecyclerItem instance) {
        // A null item fails at once with an explicit message, rather than at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.strings = this.applicationProvider.get();
    }
}
