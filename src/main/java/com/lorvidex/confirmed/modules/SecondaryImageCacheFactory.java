/*
 * Supplies the second KeyValueStore, a LegacyPrefsStore from
 * CoreProviders.provideSecondaryImageCache keyed through generateKeyWithAndroidId, using the
 * Context its provider returns at each get().
 */
package com.lorvidex.confirmed.modules;

import android.content.Context;

import com.lorvidex.confirmed.utils.prefs.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryImageCacheFactory implements Factory<KeyValueStore> {
  private final Provider<Context> contextProvider;

  public SecondaryImageCacheFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyValueStore get() {
    // This store has the same KeyValueStore type as the one from ImageCacheFactory, so a consumer
    // gets it only through the provider wired to this factory. A null result would throw
    // NullPointerException.
    return Preconditions.checkNotNull(CoreProviders.provideSecondaryImageCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStore> create(Provider<Context> contextProvider) {
    return new SecondaryImageCacheFactory(contextProvider);
  }
}
