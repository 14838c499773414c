package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds a new AccountAgePresenter on every get(); nothing is cached between calls.
 */
public final class AccountAgePresenterFactory implements Factory<AccountAgePresenter> {
  private final MembersInjector<AccountAgePresenter> membersInjector;

  private final Provider<AccountAgeFragment> fragmentProvider;

  private final Provider<DataManager> accountManagerProvider;

  private final Provider<AppModel> dataModelProvider;

  private final Provider<LocalStrings> appProvider;

  public AccountAgePresenterFactory(
      MembersInjector<AccountAgePresenter> membersInjector,
      Provider<AccountAgeFragment> fragmentProvider,
      Provider<DataManager> accountManagerProvider,
      Provider<AppModel> dataModelProvider,
      Provider<LocalStrings> appProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later on
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public AccountAgePresenter get() {
    return createPresenter();
  }

  public AccountAgePresenter createPresenter() {
    // Constructor arguments come from the providers first; member injection then runs on the
    // finished presenter.
    return MembersInjectors.injectMembers(
      membersInjector,
      new AccountAgePresenter(
            fragmentProvider.get(),
            accountManagerProvider.get(),
            dataModelProvider.get(),
            appProvider.get()));
  }

  public static Factory<AccountAgePresenter> create(
      MembersInjector<AccountAgePresenter> membersInjector,
      Provider<AccountAgeFragment> fragmentProvider,
      Provider<DataManager> accountManagerProvider,
      Provider<AppModel> dataModelProvider,
      Provider<LocalStrings> appProvider) {
    return
        new AccountAgePresenterFactory(
            membersInjector,
            fragmentProvider,
            accountManagerProvider,
            dataModelProvider,
            appProvider);
  }
}
