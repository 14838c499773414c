/*
 * Dagger members injector for AlternativeSizeFragment. The static create method builds it exactly
 * as the constructor does. injectMembers hands each stored provider to a static helper: five go to
 * BaseFragmentMembersInjector for the base fragment, and the presenter provider goes last to
 * PresenterFragmentMembersInjector. The injector keeps no per-fragment state, so one instance can
 * fill any number of fragments.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the base fragment fields and the presenter of AlternativeSizeFragment from six providers.
 * Each provider is named after the field it fills.
 */
public final class AlternativeSizeFragmentMembersInjector
  implements MembersInjector<AlternativeSizeFragment> {
  /**
   * The provider fields are final and set once in the constructor; injectMembers reads them on
   * every call.
   */
  private final Provider<LocationTracker> trackingManagerProvider;
  private final Provider<LocalStrings> stringProviderProvider;
  private final Provider<AppModel> sessionManagerProvider;
  private final Provider<AccountService> serviceClientProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AlternativeSizePresenter> presenterProvider;

  public AlternativeSizeFragmentMembersInjector(
    Provider<LocationTracker> trackingManagerProvider,
    Provider<LocalStrings> stringProviderProvider,
    Provider<AppModel> sessionManagerProvider,
    Provider<AccountService> serviceClientProvider,
    Provider<Navigator> navigatorProvider,
    Provider<AlternativeSizePresenter> presenterProvider) {
    // These checks run only when the JVM enables assertions; with assertions off, a null provider
    // is stored without complaint.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert serviceClientProvider != null;
    this.serviceClientProvider = serviceClientProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor, which it calls directly.
   */
  public static MembersInjector<AlternativeSizeFragment> create(
    Provider<LocationTracker> trackingManagerProvider,
    Provider<LocalStrings> stringProviderProvider,
    Provider<AppModel> sessionManagerProvider,
    Provider<AccountService> serviceClientProvider,
    Provider<Navigator> navigatorProvider,
    Provider<AlternativeSizePresenter> presenterProvider) {
    return new AlternativeSizeFragmentMembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, serviceClientProvider, navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AlternativeSizeFragment instance) {
    // A null fragment is rejected before any helper runs, so no field is touched on that path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The five base-class members are set in the constructor's parameter order, and the presenter
    // is handed over only after all of them.
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceClientProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }

}
