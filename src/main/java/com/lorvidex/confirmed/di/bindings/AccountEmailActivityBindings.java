/*
 * Declares the Dagger Android injector subcomponent for AccountEmailActivity, with an abstract
 * builder through which that injector is created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.AccountEmailActivity;

import dagger.android.AndroidInjector;

public abstract class AccountEmailActivityBindings {

  public interface AccountEmailActivitySubcomponent extends AndroidInjector<AccountEmailActivity> {

    abstract class Builder extends AndroidInjector.Builder<AccountEmailActivity> {
    }
  }
}
