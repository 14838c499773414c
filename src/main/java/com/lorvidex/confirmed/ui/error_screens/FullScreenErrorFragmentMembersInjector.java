/*
 * Injects the five base-fragment dependencies into FullscreenErrorFragment: location tracking,
 * localized strings, the app model, the account service and a Navigator. It holds one provider for
 * each and, in injectMembers, passes each one to the matching BaseFragmentMembersInjector helper.
 */
package com.lorvidex.confirmed.ui.error_screens;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The fragment adds no injected fields of its own, so only the base fragment's helpers are called.
 */
public final class FullScreenErrorFragmentMembersInjector implements MembersInjector<FullScreenErrorActivity.FullscreenErrorFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> modelsProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> busRegistryProvider;

  public FullScreenErrorFragmentMembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> modelsProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider) {
    // Each assert runs only when assertions are enabled; otherwise nulls pass through to the
    // helpers unchecked.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert modelsProvider != null;
    this.modelsProvider = modelsProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  /**
   * Takes the same parameter order as the constructor, which it calls directly.
   */
  public static MembersInjector<FullScreenErrorActivity.FullscreenErrorFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> modelsProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider) {
      return new FullScreenErrorFragmentMembersInjector(
          trackingManagerProvider, stringProviderProvider, modelsProvider, serviceProvider, busRegistryProvider);
    }

  @Override
  public void injectMembers(FullScreenErrorActivity.FullscreenErrorFragment instance) {
    // A null fragment throws before any helper runs, so no field is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider goes to the helper for its type: trackingManagerProvider to injectTrackingManager,
    // stringProviderProvider to injectStringProvider, and so on. The stringProvider set here is what
    // onClick reads for the store link.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    // modelsProvider feeds injectSessionManager and serviceProvider feeds injectServiceClient, so
    // the helper names differ from the provider names.
    BaseFragmentMembersInjector.injectSessionManager(instance, modelsProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    // The Navigator provider goes in last; it is the same type the activity injector hands to the
    // base activity.
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
