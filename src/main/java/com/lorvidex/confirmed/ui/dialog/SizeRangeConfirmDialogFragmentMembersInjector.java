/*
 * Injects the dependencies a SizeRangeConfirmDialogFragment inherits from its base fragment, the
 * same five that MessageDialogFragmentMembersInjector handles: tracker, local strings, app model,
 * account service and navigator. One Provider per dependency is captured by the constructor or by
 * create. injectMembers then forwards each one to a static BaseFragmentMembersInjector method,
 * letting a single injector serve any number of fragments.
 */
package com.lorvidex.confirmed.ui.dialog;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SizeRangeConfirmDialogFragmentMembersInjector
    implements MembersInjector<SizeRangeConfirmDialogFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> modelProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> busRegistryProvider;

  public SizeRangeConfirmDialogFragmentMembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider) {
    // Only enforced under enabled assertions; without them a null provider is accepted and kept.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  public static MembersInjector<SizeRangeConfirmDialogFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider) {
    // Equivalent to calling the constructor; a fresh injector is returned each time.
    return new SizeRangeConfirmDialogFragmentMembersInjector(
        trackingManagerProvider, stringProviderProvider, modelProvider, serviceProvider, busRegistryProvider);
  }

  @Override
  public void injectMembers(SizeRangeConfirmDialogFragment instance) {
    // Fails fast with a NullPointerException so no helper is called with a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passing the Provider rather than its value leaves resolution timing to each helper; the call
    // order is tracker, strings, model, service, navigator.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
