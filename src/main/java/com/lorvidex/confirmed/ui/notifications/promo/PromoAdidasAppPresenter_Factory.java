/*
 * Builds the promo app presenter. It takes a fragment and string resources from their providers
 * and calls the package-private constructor. It then runs member injection on the new instance.
 * get is the raw Factory entry point and forwards to createPresenter. create is a static shortcut
 * for the constructor.
 */
package com.lorvidex.confirmed.ui.notifications.promo;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PromoAdidasAppPresenter_Factory implements Factory {
  /**
   * Despite its name, this is a MembersInjector applied to each new presenter, not a source of
   * presenters.
   */
  private final MembersInjector<PromoAdidasAppPresenter> presenterProvider;

  private final Provider<PromoAddidasAppActivity.PromoAdidasAppFragment> fragmentProvider;

  private final Provider<LocalStrings> resourcesProvider;

  public PromoAdidasAppPresenter_Factory(
      MembersInjector<PromoAdidasAppPresenter> presenterProvider,
      Provider<PromoAddidasAppActivity.PromoAdidasAppFragment> fragmentProvider,
      Provider<LocalStrings> resourcesProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Object get() {
    // Returns Object because the class implements the raw Factory type; the value is always a
    // PromoAdidasAppPresenter.
    return createPresenter();
  }

  public PromoAdidasAppPresenter createPresenter() {
    // Builds a new presenter on each call; the constructor reads the fragment's arguments, so
    // fragmentProvider must supply a fragment whose arguments are already set.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new PromoAdidasAppPresenter(fragmentProvider.get(), resourcesProvider.get()));
  }

  public static Factory<PromoAdidasAppPresenter> create(
      MembersInjector<PromoAdidasAppPresenter> presenterProvider,
      Provider<PromoAddidasAppActivity.PromoAdidasAppFragment> fragmentProvider,
      Provider<LocalStrings> resourcesProvider) {
    return new PromoAdidasAppPresenter_Factory(presenterProvider, fragmentProvider, resourcesProvider);
  }
}
