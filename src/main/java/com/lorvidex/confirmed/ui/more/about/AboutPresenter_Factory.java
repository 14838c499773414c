/*
 * Creates AboutPresenter instances for Dagger. get() asks the providers for the fragment, the
 * string source, the account repository and AppModel. It passes them to the package-level
 * presenter constructor, then applies the members injector to the result before returning it.
 * create is the static entry point that bundles the five dependencies.
 */
package com.lorvidex.confirmed.ui.more.about;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.AccountRepository;
import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  /**
   * Holds a members injector despite the field name, and it runs after construction.
   */
  private final MembersInjector<AboutPresenter> presenterProvider;

  private final Provider<AboutActivity.AboutFragment> fragmentProvider;

  private final Provider<LocalStrings> resourcesProvider;

  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<AppModel> countriesProvider;

  public AboutPresenter_Factory(MembersInjector<AboutPresenter> presenterProvider,
      Provider<AboutActivity.AboutFragment> fragmentProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AppModel> countriesProvider) {
    // These null checks are assertions, so they take effect only when the VM runs with assertions
    // enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert countriesProvider != null;
    this.countriesProvider = countriesProvider;
  }

  @Override
  public AboutPresenter get() {
    // Every call constructs a new presenter, and the providers decide whether the dependencies are
    // shared.
    return MembersInjectors.injectMembers(presenterProvider,
        new AboutPresenter(
            fragmentProvider.get(), resourcesProvider.get(), repositoryProvider.get(), countriesProvider.get()));
  }

  public static Factory<AboutPresenter> create(MembersInjector<AboutPresenter> presenterProvider,
      Provider<AboutActivity.AboutFragment> fragmentProvider,
      Provider<LocalStrings> resourcesProvider,
      Provider<AccountRepository> repositoryProvider,
      Provider<AppModel> countriesProvider) {
    return new AboutPresenter_Factory(
        presenterProvider, fragmentProvider, resourcesProvider, repositoryProvider, countriesProvider);
  }
}
