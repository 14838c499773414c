/*
 * Declares the injector type for VerifyPhoneLoadingFragment, nested inside
 * VerifyPhoneLoadingActivity of the register loading package, plus its builder.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.loading.VerifyPhoneLoadingActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for VerifyPhoneLoadingFragment.
 */
public abstract class VerifyPhoneLoadingFragmentBindings {
  public interface VerifyPhoneLoadingFragmentSubcomponent extends AndroidInjector<VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment> {
    /**
     * create(fragment) seeds the nested fragment and then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<VerifyPhoneLoadingActivity.VerifyPhoneLoadingFragment> {}
  }
}
