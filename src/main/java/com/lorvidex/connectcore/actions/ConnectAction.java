/*
 * Base for operations backed by UserService. runAndWait only delegates to apiCall, so each
 * subclass implements just its request and any exception propagates unchanged.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.user.UserService;
import com.lorvidex.energy.boost.engine.AsyncOperation;

import java.io.IOException;

public abstract class ConnectAction<Result>
    extends AsyncOperation<Result> {

  protected UserService mService;

  public ConnectAction(UserService service) {
    this.mService = service;
  }

  @Override
  public Result runAndWait() throws ConnectException, IOException {
    return apiCall();
  }

  public abstract Result apiCall() throws ConnectException, IOException;
}
