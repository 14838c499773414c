/*
 * Declares the Dagger Android injector subcomponent for AccountCreatePasswordFragment, together
 * with the abstract builder through which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountCreatePasswordFragment;

import dagger.android.AndroidInjector;

public abstract class AccountCreatePasswordFragmentBindings {
  public interface AccountCreatePasswordFragmentSubcomponent extends AndroidInjector<AccountCreatePasswordFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountCreatePasswordFragment> {}
  }
}
