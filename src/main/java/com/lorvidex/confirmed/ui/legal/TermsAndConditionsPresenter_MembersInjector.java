package com.lorvidex.confirmed.ui.legal;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.models.AppModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's content store and string resource fields.
 */
public final class TermsAndConditionsPresenter_MembersInjector implements MembersInjector<TermsAndConditionsPresenter> {
  private final Provider<AppModel> legalContentStore;

  private final Provider<LocalStrings> resourceProvider;

  public TermsAndConditionsPresenter_MembersInjector(
      Provider<AppModel> legalContentStoreProvider, Provider<LocalStrings> resourceProviderProvider) {
    assert legalContentStoreProvider != null;
    this.legalContentStore = legalContentStoreProvider;
    assert resourceProviderProvider != null;
    this.resourceProvider = resourceProviderProvider;
  }

  public static MembersInjector<TermsAndConditionsPresenter> create(
      Provider<AppModel> legalContentStoreProvider, Provider<LocalStrings> resourceProviderProvider) {
    return new TermsAndConditionsPresenter_MembersInjector(
        legalContentStoreProvider, resourceProviderProvider);
  }

  @Override
  public void injectMembers(TermsAndConditionsPresenter instance) {
    // A null instance fails before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.legalContentStore = legalContentStore.get();
    instance.resourceProvider = resourceProvider.get();
  }
}
