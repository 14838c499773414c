package com.lorvidex.confirmed.ui.legal;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter for the given fragment and injects its fields before handing it out.
 */
public final class TermsAndConditionsPresenter_Factory implements Factory<TermsAndConditionsPresenter> {
  private final MembersInjector<TermsAndConditionsPresenter> membersInjector;

  private final Provider<TermsAndConditionsActivity.TermsAndConditionsFragment> fragmentProvider;

  public TermsAndConditionsPresenter_Factory(
      MembersInjector<TermsAndConditionsPresenter> membersInjector,
      Provider<TermsAndConditionsActivity.TermsAndConditionsFragment> fragmentProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TermsAndConditionsPresenter get() {
    // Each get() creates a new presenter, so callers do not share one.
    return MembersInjectors.injectMembers(
        membersInjector, new TermsAndConditionsPresenter(fragmentProvider.get()));
  }

  public static Factory<TermsAndConditionsPresenter> create(
      MembersInjector<TermsAndConditionsPresenter> membersInjector,
      Provider<TermsAndConditionsActivity.TermsAndConditionsFragment> fragmentProvider) {
    return new TermsAndConditionsPresenter_Factory(membersInjector, fragmentProvider);
  }
}
