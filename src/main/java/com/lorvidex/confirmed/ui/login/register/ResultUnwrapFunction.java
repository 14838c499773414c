package com.lorvidex.confirmed.ui.login.register;

import io.reactivex.functions.Function;

/**
 * Stateless shared instance that hands each value to SignUpPasswordPresenter.unwrapResult.
 */
final class ResultUnwrapFunction implements Function {
  private static final ResultUnwrapFunction instance = new ResultUnwrapFunction();

  private ResultUnwrapFunction() {
  }

  public static Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object wrapped) throws Exception {
    return SignUpPasswordPresenter.unwrapResult(wrapped);
  }
}
