/*
 * Declares the Dagger Android injector subcomponent for AccountRequestNewCodeFragment, together
 * with the abstract builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodeFragment;

import dagger.android.AndroidInjector;

public abstract class AccountRequestNewCodeFragmentBindings {
  public interface AccountRequestNewCodeFragmentSubcomponent extends AndroidInjector<AccountRequestNewCodeFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountRequestNewCodeFragment> {}
  }
}
