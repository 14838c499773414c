/*
 * Declares the Dagger Android injector subcomponent for TermsAndConditionsActivity, with an
 * abstract builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.legal.TermsAndConditionsActivity;

import dagger.android.AndroidInjector;

public abstract class TermsAndConditionsActivityBindings {

  public interface TermsAndConditionsActivitySubcomponent extends AndroidInjector<TermsAndConditionsActivity> {

    abstract class Builder extends AndroidInjector.Builder<TermsAndConditionsActivity> {
    }
  }
}
