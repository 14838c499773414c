/*
 * Declares the Dagger Android injector subcomponent for VerifyPhoneLoadingActivity, together with
 * the abstract builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.loading.VerifyPhoneLoadingActivity;

import dagger.android.AndroidInjector;

public abstract class VerifyPhoneLoadingActivityBindings {

  public interface VerifyPhoneLoadingActivitySubcomponent extends AndroidInjector<VerifyPhoneLoadingActivity> {

    abstract class Builder extends AndroidInjector.Builder<VerifyPhoneLoadingActivity> {
    }
  }
}
