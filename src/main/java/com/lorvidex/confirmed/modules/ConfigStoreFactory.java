/*
 * Supplies AppPreferences to the graph: each get() passes the Context from its provider to
 * CoreProviders.provideConfigStore and rejects a null result.
 */
package com.lorvidex.confirmed.modules;

import android.content.Context;

import com.lorvidex.confirmed.utils.security.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public ConfigStoreFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // A new AppPreferences is built on every call. If null came back, checkNotNull would throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(CoreProviders.provideConfigStore(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(Provider<Context> contextProvider) {
    return new ConfigStoreFactory(contextProvider);
  }
}
