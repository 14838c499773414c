/*
 * Supplies RateDialogActivity.RateDialogFragment, the nested fragment class, with the five
 * dependencies held by its base fragment: tracker, local strings, app model, account service and
 * navigator. Providers are captured once in the constructor or create and then reused. Each
 * injectMembers call checks the instance and passes every provider to the matching static helper
 * of BaseFragmentMembersInjector. RatePresenter's preferences field is not touched here;
 * RatePresenterMembersInjector sets that field.
 */
package com.lorvidex.confirmed.ui.dialog.rate;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RateDialogFragmentMembersInjector
    implements MembersInjector<RateDialogActivity.RateDialogFragment> {
  /**
   * Each field is final and assigned once, so the providers cannot change after construction.
   */
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> modelProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> busRegistryProvider;

  public RateDialogFragmentMembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider) {
    // Skipped entirely unless assertions are enabled, in which case a null provider throws
    // AssertionError here.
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

  public static MembersInjector<RateDialogActivity.RateDialogFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> modelProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> busRegistryProvider) {
    // Returns a new injector per call; nothing is cached between calls.
    return new RateDialogFragmentMembersInjector(
        trackingManagerProvider, stringProviderProvider, modelProvider, serviceProvider, busRegistryProvider);
  }

  @Override
  public void injectMembers(RateDialogActivity.RateDialogFragment instance) {
    // The null check happens before any helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helpers get the providers themselves; the sequence matches the other dialog fragment
    // injectors.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
  }
}
