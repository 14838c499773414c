package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.AccountPasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for AccountPasswordActivity.
 */
public abstract class AccountPasswordActivityBindings {
  public interface AccountPasswordActivitySubcomponent extends AndroidInjector<AccountPasswordActivity> {
    abstract class Builder extends AndroidInjector.Builder<AccountPasswordActivity> {}
  }
}
