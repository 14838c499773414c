/*
 * Produces CountryStrings instances for Dagger: every get call takes the current context and
 * key-value store from their providers, constructs a fresh CountryStrings, and passes it through
 * the members injector before handing it back.
 */
package com.lorvidex.confirmed;

import android.content.Context;

import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CountryStringsFactory implements Factory {
  private final MembersInjector<CountryStrings> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<KeyValueStore> preferencesProvider;
  public CountryStringsFactory(MembersInjector<CountryStrings> membersInjector, Provider<Context> contextProvider, Provider<KeyValueStore> preferencesProvider) {
    // The asserts check for null only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override

  public Object get() {
    return newInstance();
  }

  public CountryStrings newInstance() {
    // The CountryStrings constructor reads any existing country strings file before member
    // injection, so cached strings are available right after creation.
    return MembersInjectors.injectMembers(
      membersInjector,
      new CountryStrings(
        contextProvider.get(),
        preferencesProvider.get()
      )
    );
  }

  public static Factory<CountryStrings> create(MembersInjector<CountryStrings> membersInjector, Provider<Context> contextProvider, Provider<KeyValueStore> preferencesProvider) {
    return new CountryStringsFactory(membersInjector, contextProvider, preferencesProvider);
  }

}
