/*
 * Supplies a button's localStrings field through Dagger. The provider is captured once, and each
 * injectMembers call asks it for a value.
 */
package com.lorvidex.confirmed.ui.common;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdidasButtonMembersInjector implements MembersInjector<AdidasButton> {
    private final Provider<LocalStrings> provider;

    public AdidasButtonMembersInjector(Provider<LocalStrings> provider) {
        assert provider != null;

        this.provider = provider;
    }

    public static MembersInjector<AdidasButton> create(Provider<LocalStrings> provider) {
        return new AdidasButtonMembersInjector(provider);
    }

    @Override
    public void injectMembers(AdidasButton instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get runs on every call, so whether views share one strings object depends on how the
            // provider is bound.
            instance.localStrings = this.provider.get();
        }
    }
}
