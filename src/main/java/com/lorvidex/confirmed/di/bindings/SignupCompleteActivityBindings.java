/*
 * Declares the Dagger Android injector subcomponent for SignupCompleteActivity, with an abstract
 * builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.event_details.zone.SignupCompleteActivity;

import dagger.android.AndroidInjector;

public abstract class SignupCompleteActivityBindings {

  public interface SignupCompleteActivitySubcomponent extends AndroidInjector<SignupCompleteActivity> {

    abstract class Builder extends AndroidInjector.Builder<SignupCompleteActivity> {
    }
  }
}
