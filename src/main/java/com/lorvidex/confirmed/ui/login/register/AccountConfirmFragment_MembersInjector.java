/*
 * Injects the shared base-fragment dependencies and this screen's presenter into an
 * AccountConfirmFragment. The constructor, or create, stores six providers. injectMembers then
 * passes each provider, not a resolved value, to a static helper. The five base-fragment helpers
 * run first and the presenter helper runs last, so the base fields are set before the presenter
 * field.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountConfirmFragment_MembersInjector
    implements MembersInjector<AccountConfirmFragment> {
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> serviceClientProvider;

  private final Provider<Navigator> busRegistryProvider;

  /**
   * Supplies the presenter for this screen; its type ties this injector to
   * AccountConfirmPresenter.
   */
  private final Provider<AccountConfirmPresenter> presenterProvider;

  public AccountConfirmFragment_MembersInjector(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceClientProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<AccountConfirmPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored
    // without complaint and fails only later, when it is used.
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
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface so callers do not
   * depend on this class.
   */
  public static MembersInjector<AccountConfirmFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> serviceClientProvider,
      Provider<Navigator> busRegistryProvider,
      Provider<AccountConfirmPresenter> presenterProvider) {
    return new AccountConfirmFragment_MembersInjector(
        trackingManagerProvider,
        stringProvider,
        sessionManagerProvider,
        serviceClientProvider,
        busRegistryProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AccountConfirmFragment instance) {
    // A null target is rejected with NullPointerException before any helper runs, so no partial
    // injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base-fragment helpers run in this fixed order: tracking, strings, session, service
      // client, bus registry.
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
      BaseFragmentMembersInjector.injectBusRegistry(
          instance,
          busRegistryProvider);
      // The presenter goes in after all base fields, through the presenter-fragment helper rather
      // than a base one.
      PresenterFragmentMembersInjector.injectPresenter(
          instance,
          presenterProvider);
    }
  }
}
