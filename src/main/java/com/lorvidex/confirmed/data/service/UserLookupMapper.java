/*
 * An RxJava Function that pairs each incoming AccountModel with a fixed service and user id and
 * emits what AccountServiceImpl.lookupUser returns for them.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.confirmed.data.models.AccountModel;

import io.reactivex.functions.Function;

final class UserLookupMapper implements Function {
  private final AccountServiceImpl service;
  private final String userId;

  private UserLookupMapper(AccountServiceImpl service, String userId) {
    this.service = service;
    this.userId = userId;
  }

  public static Function create(AccountServiceImpl service, String userId) {
    return new UserLookupMapper(service, userId);
  }

  @Override
  public Object apply(Object user) throws Exception {
    // Input that is not an AccountModel fails at the cast.
    return AccountServiceImpl.lookupUser(service, userId, (AccountModel) user);
  }
}
