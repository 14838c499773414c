/*
 * Declares the Dagger Android injector subcomponent for PromoAddidasAppActivity, with an abstract
 * builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.notifications.promo.PromoAddidasAppActivity;

import dagger.android.AndroidInjector;

public abstract class PromoAddidasAppActivityBindings {

  public interface PromoAddidasAppActivitySubcomponent extends AndroidInjector<PromoAddidasAppActivity> {

    abstract class Builder extends AndroidInjector.Builder<PromoAddidasAppActivity> {
    }
  }
}
