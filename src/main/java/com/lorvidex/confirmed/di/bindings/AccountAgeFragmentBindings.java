/*
 * Declares the Dagger Android injector subcomponent for AccountAgeFragment, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountAgeFragment;

import dagger.android.AndroidInjector;

public abstract class AccountAgeFragmentBindings {
  public interface AccountAgeFragmentSubcomponent extends AndroidInjector<AccountAgeFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountAgeFragment> {}
  }
}
