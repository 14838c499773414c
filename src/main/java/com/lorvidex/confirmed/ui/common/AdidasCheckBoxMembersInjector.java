/*
 * Fills a check box's localStrings field from a captured Dagger Provider when injectMembers is
 * called on an existing view.
 */
package com.lorvidex.confirmed.ui.common;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdidasCheckBoxMembersInjector implements MembersInjector<AdidasCheckBox> {
    private final Provider<LocalStrings> provider;

    public AdidasCheckBoxMembersInjector(Provider<LocalStrings> provider) {
        // This check only runs when JVM assertions are enabled; otherwise a null provider fails
        // later, at get.
        assert provider != null;

        this.provider = provider;
    }

    public static MembersInjector<AdidasCheckBox> create(Provider<LocalStrings> provider) {
        return new AdidasCheckBoxMembersInjector(provider);
    }

    @Override
    public void injectMembers(AdidasCheckBox instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.localStrings = this.provider.get();
        }
    }
}
