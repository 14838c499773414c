/*
 * Supplies the InvalidatedCache: each get() passes the provider's Context to
 * DataProviders.provideCachePreferences, which wraps the private preferences file
 * InvalidateCache.sharedPrefs.
 */
package com.lorvidex.confirmed.modules;

import android.content.Context;

import com.lorvidex.confirmed.data.cache.InvalidatedCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<InvalidatedCache> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InvalidatedCache get() {
    // Every call makes a new InvalidatedCache wrapper over the same preferences file. A null
    // result would make checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(DataProviders.provideCachePreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvalidatedCache> create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }
}
