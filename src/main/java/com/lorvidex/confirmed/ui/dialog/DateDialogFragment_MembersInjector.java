/*
 * Injects a DateDialogFragment by passing each of its five providers to a matching static helper
 * on BaseFragmentMembersInjector. The providers are stored once through the create factory and
 * reused on every injectMembers call.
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

public final class DateDialogFragment_MembersInjector implements MembersInjector<DateDialogFragment> {
  /**
   * Field names follow the helper each provider feeds, not the provided type: this LocationTracker
   * provider goes to injectTrackingManager, just as AppModel goes to injectSessionManager,
   * AccountService to injectServiceClient and Navigator to injectBusRegistry.
   */
  private final Provider<LocationTracker> trackingManagerProvider;

  private final Provider<LocalStrings> stringProviderProvider;

  private final Provider<AppModel> sessionManagerProvider;

  private final Provider<AccountService> apiServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  public DateDialogFragment_MembersInjector(Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider, Provider<AccountService> apiServiceProvider,
      Provider<Navigator> navigatorProvider) {  
    // These asserts reject a null provider only when Java assertions are enabled; otherwise the
    // null is stored as is.
    assert trackingManagerProvider != null;
    this.trackingManagerProvider = trackingManagerProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DateDialogFragment> create(
      Provider<LocationTracker> trackingManagerProvider,
      Provider<LocalStrings> stringProviderProvider,
      Provider<AppModel> sessionManagerProvider,
      Provider<AccountService> apiServiceProvider,
      Provider<Navigator> navigatorProvider) {  
    return new DateDialogFragment_MembersInjector(trackingManagerProvider, stringProviderProvider, sessionManagerProvider, apiServiceProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(DateDialogFragment instance) {
    // A null target throws NullPointerException before any helper runs, so no field is left partly
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectTrackingManager(instance, trackingManagerProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, stringProviderProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, sessionManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, apiServiceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
  }
}
