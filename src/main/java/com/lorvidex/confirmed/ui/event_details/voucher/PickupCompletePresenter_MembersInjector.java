/*
 * Dagger members injector that stores a LocalStrings provider and a KeyValueStore provider and
 * writes one value from each into a presenter; the presenter factory runs such an injector right
 * after constructing each presenter.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the presenter's package-visible strings and preferences fields, which are null until this
 * runs.
 */
public final class PickupCompletePresenter_MembersInjector
    implements MembersInjector<PickupCompletePresenter> {
  private final Provider<LocalStrings> stringsProvider;

  private final Provider<KeyValueStore> preferencesProvider;

  public PickupCompletePresenter_MembersInjector(Provider<LocalStrings> stringsProvider, Provider<KeyValueStore> preferencesProvider) {  
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PickupCompletePresenter> create(
      Provider<LocalStrings> stringsProvider, Provider<KeyValueStore> preferencesProvider) {  
    return new PickupCompletePresenter_MembersInjector(stringsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PickupCompletePresenter instance) {  
    // A null presenter throws before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are queried on every call, strings first, so repeated injections may assign
    // fresh instances.
    instance.strings = stringsProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
