/*
 * Dagger members injector for ReleaseEventRecyclerItem, run after the item is constructed to
 * supply its LocalStrings dependency.
 */
package com.lorvidex.confirmed.ui.events_list;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the item's strings field to a LocalStrings value taken from the provider on each call.
 */
public final class ReleaseEventRecyclerItemMembersInjector implements MembersInjector<ReleaseEventRecyclerItem> {
    private final Provider<LocalStrings> stringsProvider;

    public ReleaseEventRecyclerItemMembersInjector(Provider<LocalStrings> stringsProvider) {
        assert stringsProvider != null;
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<ReleaseEventRecyclerItem> create(Provider<LocalStrings> stringsProvider) {
        return new ReleaseEventRecyclerItemMembersInjector(stringsProvider);
    }

    @Override
    public void injectMembers(ReleaseEventRecyclerItem instance) {
        // A null item is rejected before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field must be package-visible for this direct assignment from the same package.
        instance.strings = this.stringsProvider.get();
    }
}
