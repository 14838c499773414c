/*
 * Declares the Dagger Android injector subcomponent for AccountConfirmFragment, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountConfirmFragment;

import dagger.android.AndroidInjector;

public abstract class AccountConfirmFragmentBindings {
  public interface AccountConfirmFragmentSubcomponent extends AndroidInjector<AccountConfirmFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountConfirmFragment> {}
  }
}
