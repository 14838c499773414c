/*
 * Dagger members injector for HelpDetailsQuestionFragment. Its six providers match those of the
 * category fragment's injector. Five pass straight to the BaseFragmentMembersInjector helpers for
 * the base fields, and one supplies the HelpDetailsQuestionPresenter written into the presenter
 * field. create only forwards to the constructor.
 */
package com.lorvidex.confirmed.ui.help.details;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpDetailsQuestionFragment_MembersInjector implements MembersInjector<HelpDetailsQuestionFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceClientProvider;

  private final Provider<Navigator> busRegistryProvider;

  /**
   * This is the one provider called here. Every injectMembers call takes a new get() result, so
   * presenter sharing follows this provider's scoping.
   */
  private final Provider<HelpDetailsQuestionPresenter> presenterProvider;

  public HelpDetailsQuestionFragment_MembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceClientProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<HelpDetailsQuestionPresenter> presenterProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored
    // without complaint.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert serviceClientProvider != null;
    this.serviceClientProvider = serviceClientProvider;
    assert busRegistryProvider != null;
    this.busRegistryProvider = busRegistryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Argument order matches the constructor: tracking, strings, session, service client, bus,
   * presenter.
   */
  public static MembersInjector<HelpDetailsQuestionFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceClientProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<HelpDetailsQuestionPresenter> presenterProvider) {
    return new HelpDetailsQuestionFragment_MembersInjector(
        trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceClientProvider, busRegistryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HelpDetailsQuestionFragment instance) {
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // The base fields are filled before the presenter, and each helper is handed the provider
     // rather than its value.
     BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceClientProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, busRegistryProvider);
    instance.presenter = presenterProvider.get();
  }
}
