package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.location.LocationTracker;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.socket.Navigator;
import com.lorvidex.confirmed.data.service.AccountService;
import com.lorvidex.confirmed.ui.BaseFragmentMembersInjector;
import com.lorvidex.confirmed.ui.PresenterFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the age fragment's base fields, its presenter, stringResolver and birthDate from six
 * providers.
 */
public final class AccountAgeFragmentMembersInjector implements MembersInjector<AccountAgeFragment> {
  private final Provider<LocationTracker> sessionProvider;

  private final Provider<LocalStrings> appProvider;

  private final Provider<AppModel> accountManagerProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AccountAgePresenter> presenterProvider;

  public AccountAgeFragmentMembersInjector(
      Provider<LocationTracker> sessionProvider,
      Provider<LocalStrings> appProvider,
      Provider<AppModel> accountManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AccountAgePresenter> presenterProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AccountAgeFragment> create(
      Provider<LocationTracker> sessionProvider,
      Provider<LocalStrings> appProvider,
      Provider<AppModel> accountManagerProvider,
      Provider<AccountService> serviceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AccountAgePresenter> presenterProvider) {
    return new AccountAgeFragmentMembersInjector(
      sessionProvider,
      appProvider,
      accountManagerProvider,
      serviceProvider,
      navigatorProvider,
      presenterProvider);
  }

  @Override
  public void injectMembers(AccountAgeFragment instance) {
    // Null is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // sessionProvider supplies the LocationTracker and accountManagerProvider supplies the
    // AppModel, despite their names.
    BaseFragmentMembersInjector.injectTrackingManager(instance, sessionProvider);
    BaseFragmentMembersInjector.injectStringProvider(instance, appProvider);
    BaseFragmentMembersInjector.injectSessionManager(instance, accountManagerProvider);
    BaseFragmentMembersInjector.injectServiceClient(instance, serviceProvider);
    BaseFragmentMembersInjector.injectBusRegistry(instance, navigatorProvider);
    PresenterFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // These fields call the providers a second time; unless a provider is scoped, they may receive
    // instances different from those given to the base injector. birthDate holds an AppModel.
    instance.stringResolver = appProvider.get();
    instance.birthDate = accountManagerProvider.get();
  }
}
