/*
 * Declares the injector type for the fragment nested in a notifications promo activity, plus its
 * abstract builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.notifications.promo.PromoAddidasAppActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for PromoAdidasAppFragment.
 */
public abstract class PromoAdidasAppFragmentBindings {
  /**
   * Typed on the nested fragment, not on its outer activity.
   */
  public interface PromoAdidasAppFragmentSubcomponent extends AndroidInjector<PromoAddidasAppActivity.PromoAdidasAppFragment> {
    abstract class Builder extends AndroidInjector.Builder<PromoAddidasAppActivity.PromoAdidasAppFragment> {}
  }
}
