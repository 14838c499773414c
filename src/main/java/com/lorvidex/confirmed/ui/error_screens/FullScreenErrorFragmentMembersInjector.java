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
 * Delegates every field to BaseFragmentMembersInjector. The fragment has no injected fields beyond
 * those.
 */
public final class FullScreenErrorFragmentMembersInjector implements MembersInjector<FullScreenErrorActivity.FullscreenErrorFragment> {
  private final Provider<LocationTracker> analyticsProvider;

  private final Provider<LocalStrings> appComponentProvider;

  private final Provider<AppModel> modelsProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> userProvider;

  /**
   * Parameter order must match create(). All five provider types differ, so a swapped argument
   * fails to compile rather than injecting the wrong object.
   */
  public FullScreenErrorFragmentMembersInjector(
      Provider<LocationTracker> analyticsProvider,
      Provider<LocalStrings> appComponentProvider,
      Provider<AppModel> modelsProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> userProvider) {
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert appComponentProvider != null;
    this.appComponentProvider = appComponentProvider;
    assert modelsProvider != null;
    this.modelsProvider = modelsProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<FullScreenErrorActivity.FullscreenErrorFragment> create(
      Provider<LocationTracker> analyticsProvider,
      Provider<LocalStrings> appComponentProvider,
      Provider<AppModel> modelsProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> userProvider) {
      return new FullScreenErrorFragmentMembersInjector(
          analyticsProvider, appComponentProvider, modelsProvider, serviceProvider, userProvider);
    }

  @Override
  public void injectMembers(FullScreenErrorActivity.FullscreenErrorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider goes to the helper for its type: analyticsProvider to injectTrackingManager,
    // appComponentProvider to injectStringProvider, and so on. The stringProvider set here is what
    // onClick reads for the store link.
    BaseFragmentMembersInjector.injectTrackingManager(instance, analyticsProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, appComponentProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelsProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, userProvider);
  }
}
