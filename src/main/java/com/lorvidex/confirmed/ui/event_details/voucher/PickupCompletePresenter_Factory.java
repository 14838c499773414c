package com.lorvidex.confirmed.ui.event_details.voucher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Each call to get() builds a new presenter around the current fragment, then sets its strings and
 * preferences.
 */
public final class PickupCompletePresenter_Factory implements Factory<PickupCompletePresenter> {
  private final MembersInjector<PickupCompletePresenter> presenterInjector;

  private final Provider<PickupCompleteFragment> fragmentProvider;

  public PickupCompletePresenter_Factory(
      MembersInjector<PickupCompletePresenter> presenterInjector,
      Provider<PickupCompleteFragment> fragmentProvider) {  
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PickupCompletePresenter get() {  
    // Injection happens after construction, so the constructor must not touch strings or
    // preferences.
    return MembersInjectors.injectMembers(presenterInjector, new PickupCompletePresenter(fragmentProvider.get()));
  }

  public static Factory<PickupCompletePresenter> create(
      MembersInjector<PickupCompletePresenter> presenterInjector,
      Provider<PickupCompleteFragment> fragmentProvider) {  
    return new PickupCompletePresenter_Factory(presenterInjector, fragmentProvider);
  }
}
