/*
 * Declares the injector type for AccountRequestNewCodeActivity, with a nested abstract builder
 * that binds the activity instance.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.register.AccountRequestNewCodeActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the injector subcomponent and its builder for AccountRequestNewCodeActivity.
 */
public abstract class AccountRequestNewCodeActivityBindings {
  public interface AccountRequestNewCodeActivitySubcomponent extends AndroidInjector<AccountRequestNewCodeActivity> {
    /**
     * Inherits create(instance), which seeds the activity and then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<AccountRequestNewCodeActivity> {}
  }
}
