/*
 * Dagger members injector whose one job is to set the package-private strings field.
 * AlternativeSizePresenter reads that field when it formats the subtitle and when it opens the
 * confirmed screen.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.LocalStrings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets strings on AlternativeSizePresenter from its provider.
 */
public final class AlternativeSizePresenterMembersInjector
  implements MembersInjector<AlternativeSizePresenter> {
  private final Provider<LocalStrings> stringsProvider;

  public AlternativeSizePresenterMembersInjector(
    Provider<LocalStrings> stringsProvider) {
    assert stringsProvider != null;
    this.stringsProvider = stringsProvider;
  }

  public static MembersInjector<AlternativeSizePresenter> create(
    Provider<LocalStrings> stringsProvider) {
    return new AlternativeSizePresenterMembersInjector(stringsProvider);
  }

  @Override
  public void injectMembers(AlternativeSizePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection, so every presenter receives whatever the provider returns
    // at that moment.
    instance.strings = stringsProvider.get();
  }

}
