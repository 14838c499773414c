/*
 * Creates an account through UserService. When the HTTP response is successful and a listener was
 * given, it reports the new session to that listener, using the request's email and the token data
 * from the result.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.auth.LoginStatusListener;
import com.lorvidex.connectcore.user.UserService;

import java.io.IOException;

public class CreateUser extends ConnectAction<CreateUserResponse> {

  private CreateUserRequest mRequestData;
  private LoginStatusListener mLoginListener;

  public CreateUser(UserService service, CreateUserRequest requestData, LoginStatusListener loginListener) {
    super(service);
    this.mRequestData = requestData;
    this.mLoginListener = loginListener;
  }

  @Override
  public CreateUserResponse apiCall() throws IOException, ConnectException {
    CreateUserResponse result = mService.createUser(mRequestData);
    // Unsuccessful responses are returned without notifying the listener, so callers must inspect
    // the result themselves.
    if (result.getResponse().isSuccessful()) {
      if (mLoginListener != null) {
        mLoginListener.onUserLogged(
            mRequestData.getEmail(),
            result.getAccessToken(),
            result.getRefreshToken(),
            result.getExpiryTime(),
            result.getTokenType());
      }
    }
    return result;
  }
}
