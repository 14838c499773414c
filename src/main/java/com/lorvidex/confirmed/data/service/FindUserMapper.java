/*
 * A stateless shared Function that converts each FindUserResponse by calling the static
 * AccountServiceImpl.mapFindUser.
 */
package com.lorvidex.confirmed.data.service;

import com.lorvidex.connectcore.actions.FindUserResponse;

import io.reactivex.functions.Function;

final class FindUserMapper implements Function {
  private static final FindUserMapper INSTANCE = new FindUserMapper();

  private FindUserMapper() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object response) throws Exception {
    // Other input types throw ClassCastException.
    return AccountServiceImpl.mapFindUser((FindUserResponse) response);
  }
}
