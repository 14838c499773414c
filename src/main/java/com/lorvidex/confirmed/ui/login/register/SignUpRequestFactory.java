/*
 * Turns a password into a sign-up request. It reads the stored email account, unwraps it from its
 * cache entry, then hands it to PasswordSignUpFunction, which sets the password and saves the
 * account.
 */
package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.ManagedRequest;

final class SignUpRequestFactory implements ManagedRequest.Loader {
  private final DataManager dataManager;

  private SignUpRequestFactory(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  public static ManagedRequest.Loader create(DataManager dataManager) {
    return new SignUpRequestFactory(dataManager);
  }

  // Works on the manager captured at creation, not on the one passed in
  @Override
  public io.reactivex.Observable load(DataManager dataManager, Object data) {
    // The data argument is cast to String when load is called, before any subscription, so a wrong
    // type fails at once.
    return this.dataManager.observeEmailAccount().toObservable().map(ResponseUnwrapper.getInstance()).flatMap(PasswordSignUpFunction.create((String) data, this.dataManager));
  }
}
