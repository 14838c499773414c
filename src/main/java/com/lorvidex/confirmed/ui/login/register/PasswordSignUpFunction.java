package com.lorvidex.confirmed.ui.login.register;

import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.EmailAccount;

import io.reactivex.functions.Function;

/**
 * One instance is created per submitted password and holds it until apply() runs.
 */
final class PasswordSignUpFunction implements Function {

  private final String password;
  private final DataManager dataManager;

  private PasswordSignUpFunction(final String password, final DataManager dataManager) {
    this.password = password;
    this.dataManager = dataManager;
  }


  public static Function create(final String password, final DataManager dataManager) {
    return new PasswordSignUpFunction(password, dataManager);
  }


  @Override
  public Object apply(Object t) throws Exception {
    // The input must be an EmailAccount. The account object gets the password set on it in place
    // before it goes to setEmailAccount.
    final EmailAccount emailAccount = (EmailAccount) t;
    emailAccount.setPassword(password);
    return dataManager.setEmailAccount(emailAccount).toObservable().map(ResultUnwrapFunction.getInstance());
  }
}
