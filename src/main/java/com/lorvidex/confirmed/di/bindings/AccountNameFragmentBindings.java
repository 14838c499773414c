/*
 * Declares the Dagger Android injector subcomponent for AccountNameFragment, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountNameFragment;

import dagger.android.AndroidInjector;

public abstract class AccountNameFragmentBindings {
  public interface AccountNameFragmentSubcomponent extends AndroidInjector<AccountNameFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountNameFragment> {}
  }
}
