/*
 * An RxJava Function that sends each AccountModel with its bound service to
 * AccountServiceImpl.mapUserModel and emits the result.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class UserModelMapper implements Function {
  private final AccountServiceImpl service;

  private UserModelMapper(AccountServiceImpl service) {
    this.service = service;
  }

  public static Function create(AccountServiceImpl service) {
    return new UserModelMapper(service);
  }

  @Override
  public Object apply(Object user) throws Exception {
    // Throws ClassCastException for any input other than an AccountModel.
    return AccountServiceImpl.mapUserModel(service, (AccountModel) user);
  }
}
