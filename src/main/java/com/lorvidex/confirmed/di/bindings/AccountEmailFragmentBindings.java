/*
 * Declares the Dagger Android injector subcomponent for AccountEmailActivity.AccountEmailFragment,
 * with an abstract builder that creates that injector.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.AccountEmailActivity;

import dagger.android.AndroidInjector;

public abstract class AccountEmailFragmentBindings {
  public interface AccountEmailFragmentSubcomponent extends AndroidInjector<AccountEmailActivity.AccountEmailFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountEmailActivity.AccountEmailFragment> {}
  }
}
