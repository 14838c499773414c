package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountSignUpActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for AccountSignUpActivity.
 */
public abstract class AccountSignUpActivityBindings {
  public interface AccountSignUpActivitySubcomponent extends AndroidInjector<AccountSignUpActivity> {
    abstract class Builder extends AndroidInjector.Builder<AccountSignUpActivity> {}
  }
}
