/*
 * Holds seven providers and, for each fragment passed to injectMembers, copies their values into
 * its fields. Base fields go through BaseFragmentMembersInjector, the presenter goes through
 * PresenterFragmentMembersInjector, and the fragment's own fields are assigned directly. Each
 * provider is consulted at injection time, so what a field receives depends on that provider.
 */
package com.lorvidex.confirmed.ui.events_list;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;
import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base fragment fields first, then the presenter, then the fragment's own strings,
 * preferences and releaseService.
 */
public final class ReleaseEventsFragmentMembersInjector
        implements dagger.MembersInjector<ReleaseEventsFragment> {
  /**
   * The providers are fixed at construction; nothing is fetched from them until injectMembers
   * runs.
   */
  private final Provider<LocationTracker> trackingManagerProvider;
  private final Provider<LocalStrings> stringsProvider;
  private final Provider<AppModel> modelProvider;
  private final Provider<AccountService> serviceProvider;
  private final Provider<Navigator> busRegistryProvider;
  private final Provider<EventsListPresenter> presenterProvider;
  private final Provider<KeyValueStore> preferencesProvider;

  public ReleaseEventsFragmentMembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringsProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<EventsListPresenter> presenterProvider,
      Provider<KeyValueStore> preferencesProvider) {
    // These checks run only when Java assertions are enabled. Otherwise, a null provider is stored
    // and fails later, when get is called on it.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that takes the providers in constructor order and returns a new injector on
   * each call.
   */
  public static MembersInjector<ReleaseEventsFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringsProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<EventsListPresenter> presenterProvider,
      Provider<KeyValueStore> preferencesProvider) {
    return new ReleaseEventsFragmentMembersInjector(
        trackingManagerProvider, stringsProvider, modelProvider, serviceProvider, busRegistryProvider, presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ReleaseEventsFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each base helper receives the provider itself rather than a value.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringsProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // stringsProvider and serviceProvider are asked again here, separately from the base
    // injection calls above.
    instance.strings = stringsProvider.get();
    // These fragment fields are package-visible, which is what lets this injector in the same
    // package assign them directly.
    instance.preferences = preferencesProvider.get();
    instance.releaseService = serviceProvider.get();
  }
}
