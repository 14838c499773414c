/*
 * Declares the Dagger Android injector subcomponent for AccountPhoneFragment, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountPhoneFragment;

import dagger.android.AndroidInjector;

public abstract class AccountPhoneFragmentBindings {
  public interface AccountPhoneFragmentSubcomponent extends AndroidInjector<AccountPhoneFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountPhoneFragment> {}
  }
}
