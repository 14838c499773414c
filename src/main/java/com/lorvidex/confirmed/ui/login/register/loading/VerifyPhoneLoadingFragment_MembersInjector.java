/*
 * Injects the five shared base-fragment dependencies into the loading dialog fragment. The
 * constructor, or create, stores the providers. injectMembers rejects a null target, then passes
 * each provider to its static base-fragment helper in a fixed order: tracking, strings, session,
 * service client, bus registry. Unlike the account-confirm injector, it injects no presenter.
 */
package com.lorvidex.confirmed.ui.login.register.loading;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerifyPhoneLoadingFragment_MembersInjector
    implements MembersInjector<VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceClientProvider;

  private final Provider<Navigator> busRegistryProvider;

  public VerifyPhoneLoadingFragment_MembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceClientProvider,
      Provider<Navigator> busRegistryProvider) {
    // Assertions are off unless enabled, so null providers may be stored and fail only when a
    // helper uses them.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert serviceClientProvider != null;
    this.serviceClientProvider = serviceClientProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
  }

  /**
   * Static equivalent of the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceClientProvider,
      Provider<Navigator> busRegistryProvider) {
    return new VerifyPhoneLoadingFragment_MembersInjector(
        trackingManagerProvider,
        stringProvider,
        sessionManagerProvider,
        serviceClientProvider,
        busRegistryProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment instance) {
    // A null target throws NullPointerException before any helper runs, so the instance is never
    // partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base helper accepts the nested fragment because it is a BaseFragment, as the
      // activity's createFragment shows.
      BaseFragmentMembersInjector.injectTrackingManager(
          instance,
          trackingManagerProvider);
      BaseFragmentMembersInjector.injectStringProvider(
          instance,
          stringProvider);
      BaseFragmentMembersInjector.injectSessionManager(
          instance,
          sessionManagerProvider);
      BaseFragmentMembersInjector.injectServiceClient(
          instance,
          serviceClientProvider);
      // Same provider type the activity injector uses, but here it is set through the fragment
      // helper.
      BaseFragmentMembersInjector.injectBusRegistry(
          instance,
          busRegistryProvider);
    }
  }
}
