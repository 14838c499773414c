/*
 * Declares the Dagger Android injector subcomponent for
 * AccountSignUpActivity.AccountSignUpFragment, together with the abstract builder through which
 * that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;

import dagger.android.AndroidInjector;

public abstract class AccountSignUpFragmentBindings {
  public interface AccountSignUpFragmentSubcomponent extends AndroidInjector<AccountSignUpActivity.AccountSignUpFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountSignUpActivity.AccountSignUpFragment> {}
  }
}
