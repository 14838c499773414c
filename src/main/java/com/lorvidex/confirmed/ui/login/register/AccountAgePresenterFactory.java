/*
 * Builds AccountAgePresenter instances for the dependency graph. Each get() constructs a presenter
 * from the current values of four providers: the fragment, DataManager, AppModel and LocalStrings.
 * It then passes the presenter through the members injector so injected fields are filled before
 * it is returned. create is the static entry point that wires the providers in.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AccountAgePresenterFactory implements Factory<AccountAgePresenter> {
  private final MembersInjector<AccountAgePresenter> membersInjector;

  private final Provider<AccountAgeFragment> fragmentProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AppModel> dataModelProvider;

  private final Provider<LocalStrings> stringsProvider;

  public AccountAgePresenterFactory(
      MembersInjector<AccountAgePresenter> membersInjector,
      Provider<AccountAgeFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AppModel> dataModelProvider,
      Provider<LocalStrings> stringsProvider) {
    // These null checks are Java asserts and run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert dataModelProvider != null;
    this.dataModelProvider = dataModelProvider;
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public AccountAgePresenter get() {
    // get() just delegates, so each call yields a separate presenter; nothing is cached here.
    return createPresenter();
  }

  public AccountAgePresenter createPresenter() {
    // Constructor arguments are read in the order fragment, data manager, AppModel, strings. Field
    // injection runs only after construction, so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
      membersInjector,
      new AccountAgePresenter(
            fragmentProvider.get(),
            dataManagerProvider.get(),
            dataModelProvider.get(),
            stringsProvider.get()));
  }

  public static Factory<AccountAgePresenter> create(
      MembersInjector<AccountAgePresenter> membersInjector,
      Provider<AccountAgeFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<AppModel> dataModelProvider,
      Provider<LocalStrings> stringsProvider) {
    return
        new AccountAgePresenterFactory(
            membersInjector,
            fragmentProvider,
            dataManagerProvider,
            dataModelProvider,
            stringsProvider);
  }
}
