/*
 * Dagger factory that builds a new CrashlyticsErrorReporter on each get(), using the Context the
 * provider returns at that moment.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating CrashlyticsErrorReporter objects.
 */
public final class CrashlyticsErrorReporterFactory implements Factory<CrashlyticsErrorReporter> {
  private final Provider<Context> contextProvider;

  public CrashlyticsErrorReporterFactory(Provider<Context> contextProvider) {  
    // The assert only runs when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashlyticsErrorReporter get() {  
    return new CrashlyticsErrorReporter(contextProvider.get());
  }

  public static Factory<CrashlyticsErrorReporter> create(Provider<Context> contextProvider) {  
    return new CrashlyticsErrorReporterFactory(contextProvider);
  }
}
