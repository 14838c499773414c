/*
 * Builds VoucherPresenter instances for dependency injection: get() constructs a presenter from
 * the provided fragment and DataManager, then runs the members injector to fill its @Inject
 * fields. create is a static wrapper around the constructor.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VoucherPresenterFactory implements Factory<VoucherPresenter> {
  private final MembersInjector<VoucherPresenter> membersInjector;
  private final Provider<VoucherFragment> fragmentProvider;
  private final Provider<DataManager> dataManagerProvider;

  public VoucherPresenterFactory(MembersInjector<VoucherPresenter> membersInjector,
      Provider<VoucherFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only with assertions enabled; otherwise a null provider is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VoucherPresenter get() {
    // Each call reads both providers again and returns a new presenter, already injected.
    return
        MembersInjectors.injectMembers(membersInjector, new VoucherPresenter(fragmentProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<VoucherPresenter> create(MembersInjector<VoucherPresenter> membersInjector,
      Provider<VoucherFragment> fragmentProvider,
      Provider<DataManager> dataManagerProvider) {
    return new VoucherPresenterFactory(membersInjector, fragmentProvider, dataManagerProvider);
  }
}
