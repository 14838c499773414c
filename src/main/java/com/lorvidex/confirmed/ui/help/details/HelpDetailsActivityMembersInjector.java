/*
 * Dagger members injector for HelpDetailsActivity. It holds one provider per injected field, and
 * injectMembers fills the base activity's Navigator field through BaseActivityMembersInjector,
 * then sets strings and configRepository from fresh get() calls.
 */
package com.lorvidex.confirmed.ui.help.details;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpDetailsActivityMembersInjector implements MembersInjector<HelpDetailsActivity> {
  private final Provider<Navigator> busRegistryProvider;

  private final Provider<LocalStrings> stringsProvider;

  private final Provider<AppModel> configRepositoryProvider;

  public HelpDetailsActivityMembersInjector(
      Provider<Navigator> busRegistryProvider,
      Provider<LocalStrings> stringsProvider,
      Provider<AppModel> configRepositoryProvider) {
    // These asserts act only when Java assertions are enabled; with assertions off, a null
    // provider is stored unchecked.
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<HelpDetailsActivity> create(
      Provider<Navigator> busRegistryProvider,
      Provider<LocalStrings> stringsProvider,
      Provider<AppModel> configRepositoryProvider) {
    // Static shortcut for the constructor, taking the same three providers in the same order.
    return new HelpDetailsActivityMembersInjector(busRegistryProvider, stringsProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(HelpDetailsActivity instance) {
    // A null activity fails with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // The base class field is injected first, then this class's own fields.
     BaseActivityMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    instance.strings = stringsProvider.get();
    instance.configRepository = configRepositoryProvider.get();
  }
}
