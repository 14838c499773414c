package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;

/**
 * Dagger factory that builds an AccountPhonePresenter from five constructor providers and then
 * runs the members injector on it.
 */
public final class RegisterPresenterFactory implements dagger.a.d {
  private final dagger.b<AccountPhonePresenter> membersInjector;

  private final javax.a.a_2<AccountPhoneFragment> fragmentProvider;

  private final javax.a.a_2<DataManager> dataProvider;

  private final javax.a.a_2<AppModel> modelProvider;

  private final javax.a.a_2<LocalStrings> resourcesProvider;

  private final javax.a.a_2<AccountService> serviceProvider;

  public RegisterPresenterFactory(
      dagger.b<AccountPhonePresenter> membersInjector,
      javax.a.a_2<AccountPhoneFragment> fragmentProvider,
      javax.a.a_2<DataManager> dataProvider,
      javax.a.a_2<AppModel> modelProvider,
      javax.a.a_2<LocalStrings> resourcesProvider,
      javax.a.a_2<AccountService> serviceProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object c() {
    // This is the provider entry point and it always delegates to get().
    return get();
  }

  /**
   * Every call builds a new presenter and reads each provider again. Fields such as strings are
   * filled only after construction, so the constructor cannot use them.
   */
  public AccountPhonePresenter get() {
    return dagger.a.g.a(
        membersInjector,
        new AccountPhonePresenter(
            fragmentProvider.c(), dataProvider.c(), modelProvider.c(), resourcesProvider.c(), serviceProvider.c()));
  }

  public static dagger.a.d<AccountPhonePresenter> create(
      dagger.b<AccountPhonePresenter> membersInjector,
      javax.a.a_2<AccountPhoneFragment> fragmentProvider,
      javax.a.a_2<DataManager> dataProvider,
      javax.a.a_2<AppModel> modelProvider,
      javax.a.a_2<LocalStrings> resourcesProvider,
      javax.a.a_2<AccountService> serviceProvider) {    return new RegisterPresenterFactory(
        membersInjector, fragmentProvider, dataProvider, modelProvider, resourcesProvider, serviceProvider);
  }
}
