/*
 * Sets RatePresenter's package-visible preferences field directly from a stored Provider, calling
 * get once per injected instance.
 */
package com.lorvidex.confirmed.ui.dialog.rate;

import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RatePresenterMembersInjector
    implements MembersInjector<RatePresenter> {
  private final Provider<KeyValueStore> preferences;

  public RatePresenterMembersInjector(Provider<KeyValueStore> preferences) {
    // Verified only when assertions are enabled.
    assert preferences != null;
    this.preferences = preferences;
  }

  public static MembersInjector<RatePresenter> create(Provider<KeyValueStore> preferences) {
    return new RatePresenterMembersInjector(preferences);
  }

  @Override
  public void injectMembers(RatePresenter instance) {
    // A null presenter fails here with an explicit message instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferences.get();
  }
}
