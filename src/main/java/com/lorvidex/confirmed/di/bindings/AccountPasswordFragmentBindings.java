/*
 * Declares the Dagger Android injector subcomponent for
 * AccountPasswordActivity.AccountPasswordFragment, together with the abstract builder through
 * which that injector gets created.
 */
package com.lorvidex.confirmed.di.bindings;

import com.lorvidex.confirmed.ui.login.AccountPasswordActivity;

import dagger.android.AndroidInjector;

public abstract class AccountPasswordFragmentBindings {
  public interface AccountPasswordFragmentSubcomponent extends AndroidInjector<AccountPasswordActivity.AccountPasswordFragment> {
    abstract class Builder extends AndroidInjector.Builder<AccountPasswordActivity.AccountPasswordFragment> {}
  }
}
