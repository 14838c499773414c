/*
 * Looks up an account by passing the stored FindUserRequest to UserService.findUser and returning
 * the result unchanged, with no status check or listener.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.user.UserService;

import java.io.IOException;

public class FindUser extends ConnectAction<FindUserResponse> {

  FindUserRequest mRequest;

  public FindUser(UserService service, FindUserRequest findUserRequest) {
    super(service);
    this.mRequest = findUserRequest;
  }

  @Override
  public FindUserResponse apiCall() throws ConnectException, IOException {
    return mService.findUser(mRequest);
  }
}
