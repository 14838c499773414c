/*
 * Gives an edit text its localStrings value by calling the captured Provider each time a non-null
 * view is passed to injectMembers.
 */
package com.lorvidex.confirmed.ui.common;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdidasEditTextMembersInjector implements MembersInjector<AdidasEditText> {
    private final Provider<LocalStrings> provider;

    public AdidasEditTextMembersInjector(Provider<LocalStrings> provider) {
        assert provider != null;

        this.provider = provider;
    }

    public static MembersInjector<AdidasEditText> create(Provider<LocalStrings> provider) {
        return new AdidasEditTextMembersInjector(provider);
    }

    @Override
    public void injectMembers(AdidasEditText instance) {
        // A null view is refused before the provider is touched, so no value is fetched for it.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.localStrings = this.provider.get();
        }
    }
}
