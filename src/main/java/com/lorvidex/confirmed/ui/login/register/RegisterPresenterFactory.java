/*
 * Dagger factory for AccountPhonePresenter. The constructor keeps a members injector and five
 * providers. get builds a presenter from fresh provider values, then lets the members injector
 * fill its remaining fields, such as strings in RegisterPresenterMembersInjector. create is the
 * static way to build the factory with the same six arguments.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.service.AccountService;

public final class RegisterPresenterFactory implements dagger.internal.Factory<AccountPhonePresenter> {
  private final dagger.MembersInjector<AccountPhonePresenter> membersInjector;

  private final javax.inject.Provider<AccountPhoneFragment> fragmentProvider;

  private final javax.inject.Provider<DataManager> dataProvider;

  private final javax.inject.Provider<AppModel> modelProvider;

  private final javax.inject.Provider<LocalStrings> resourcesProvider;

  private final javax.inject.Provider<AccountService> serviceProvider;

  public RegisterPresenterFactory(
      dagger.MembersInjector<AccountPhonePresenter> membersInjector,
      javax.inject.Provider<AccountPhoneFragment> fragmentProvider,
      javax.inject.Provider<DataManager> dataProvider,
      javax.inject.Provider<AppModel> modelProvider,
      javax.inject.Provider<LocalStrings> resourcesProvider,
      javax.inject.Provider<AccountService> serviceProvider) {
    // These asserts run only when assertions are enabled; otherwise null providers are stored as
    // given.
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
  public AccountPhonePresenter get() {
    // Every call asks each provider again and constructs a new presenter, passing values in
    // constructor order: fragment, data manager, model, strings, service. Members injection runs
    // only after the constructor returns, so fields it sets are still unset inside the
    // constructor.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new AccountPhonePresenter(
            fragmentProvider.get(), dataProvider.get(), modelProvider.get(), resourcesProvider.get(), serviceProvider.get()));
  }

  public static dagger.internal.Factory<AccountPhonePresenter> create(
      dagger.MembersInjector<AccountPhonePresenter> membersInjector,
      javax.inject.Provider<AccountPhoneFragment> fragmentProvider,
      javax.inject.Provider<DataManager> dataProvider,
      javax.inject.Provider<AppModel> modelProvider,
      javax.inject.Provider<LocalStrings> resourcesProvider,
      javax.inject.Provider<AccountService> serviceProvider) {    return new RegisterPresenterFactory(
        membersInjector, fragmentProvider, dataProvider, modelProvider, resourcesProvider, serviceProvider);
  }
}
