/*
 * Fills ErrorLayout's strings field with a LocalStrings from a provider, so showError can look up
 * its texts.
 */
package com.lorvidex.confirmed.ui.error_screens;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ErrorLayoutMembersInjector implements MembersInjector<ErrorLayout> {
  private final Provider<LocalStrings> stringsProvider;

  public ErrorLayoutMembersInjector(Provider<LocalStrings> stringsProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is kept and
    // fails when injectMembers calls get().
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<ErrorLayout> create(Provider<LocalStrings> stringsProvider) {
      return new ErrorLayoutMembersInjector(stringsProvider);
    }

  @Override
  public void injectMembers(ErrorLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // strings is taken from the provider on each injection.
    instance.strings = stringsProvider.get();
  }
}
