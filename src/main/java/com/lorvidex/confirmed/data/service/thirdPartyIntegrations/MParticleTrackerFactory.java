/*
 * Dagger factory that builds a new MParticleTracker on each get(), using the Context the provider
 * currently supplies.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating MParticleTracker objects.
 */
public final class MParticleTrackerFactory implements Factory<MParticleTracker> {
  private final Provider<Context> contextProvider;

  public MParticleTrackerFactory(Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MParticleTracker get() {  
    return new MParticleTracker(contextProvider.get());
  }

  public static Factory<MParticleTracker> create(Provider<Context> contextProvider) {  
    return new MParticleTrackerFactory(contextProvider);
  }
}
