package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

/**
 * Injects AccountPhoneFragment: the base fragment fields first, then its presenter.
 */
public final class AccountPhoneFragmentMembersInjector implements dagger.MembersInjector<AccountPhoneFragment> {
  private final javax.inject.Provider<LocationTracker> dataProvider;

  private final javax.inject.Provider<LocalStrings> resourcesProvider;

  private final javax.inject.Provider<AppModel> modelProvider;

  private final javax.inject.Provider<AccountService> serviceProvider;

  private final javax.inject.Provider<Navigator> accountProvider;

  private final javax.inject.Provider<AccountPhonePresenter> presenterProvider;

  public AccountPhoneFragmentMembersInjector(
      javax.inject.Provider<LocationTracker> dataProvider,
      javax.inject.Provider<LocalStrings> resourcesProvider,
      javax.inject.Provider<AppModel> modelProvider,
      javax.inject.Provider<AccountService> serviceProvider,
      javax.inject.Provider<Navigator> accountProvider,
      javax.inject.Provider<AccountPhonePresenter> presenterProvider) {    
      // These checks run only when assertions are enabled, so a null provider can otherwise be
      // stored silently.
      assert dataProvider != null;
    this.dataProvider = dataProvider;    
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;    
    assert modelProvider != null;
    this.modelProvider = modelProvider;    
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;    
    assert accountProvider != null;
    this.accountProvider = accountProvider;    
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<AccountPhoneFragment> create(
      javax.inject.Provider<LocationTracker> dataProvider,
      javax.inject.Provider<LocalStrings> resourcesProvider,
      javax.inject.Provider<AppModel> modelProvider,
      javax.inject.Provider<AccountService> serviceProvider,
      javax.inject.Provider<Navigator> accountProvider,
      javax.inject.Provider<AccountPhonePresenter> presenterProvider) {    return new AccountPhoneFragmentMembersInjector(
        dataProvider, resourcesProvider, modelProvider, serviceProvider, accountProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AccountPhoneFragment instance) {
    // A null instance fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names differ from what they supply. dataProvider supplies the LocationTracker,
    // modelProvider the session manager AppModel, and accountProvider the Navigator for the bus
    // registry.
    BaseFragmentMembersInjector.injectTrackingManager(instance, dataProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, resourcesProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, modelProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, accountProvider);
    // The presenter is injected last, after all base fragment fields are in place.
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
