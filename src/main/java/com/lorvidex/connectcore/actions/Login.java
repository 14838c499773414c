/*
 * Signs a user in through AuthService. Any status other than 200 first notifies the inherited
 * listener of an error, then throws a PFConnectException built from the response. On 200 the
 * listener receives the username and the token set from the body. The method returns nothing.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.auth.AuthAction;
import com.lorvidex.connectcore.auth.AuthService;
import com.lorvidex.connectcore.auth.PFConnectException;
import com.lorvidex.connectcore.pingfederate.Tokens;

import java.net.HttpURLConnection;

import retrofit2.Response;

public class Login extends AuthAction<Void> {

  private static final String TAG = "Login";
  private AuthService mApiClient;
  private LoginRequest mRequest;

  public Login(AuthService authService, LoginRequest request) {
    super(authService);
    mApiClient = authService;
    mRequest = request;
  }

  @Override
  public Void runAndWait() throws Exception {
    Response<Tokens> loginResponse = mApiClient.login(mRequest);
    // Only an exact 200 counts as success, so other 2xx codes are treated as failures as well.
    if (loginResponse.code() != HttpURLConnection.HTTP_OK) {
      if (mListener != null) {
        mListener.onError();
      }
      throw new PFConnectException(loginResponse);
    }
    if (mListener != null) {
      mListener.onUserLogged(
          mRequest.getUsername(),
          loginResponse.body().getAccessToken(),
          loginResponse.body().getRefreshToken(),
          loginResponse.body().getExpiration(),
          loginResponse.body().getTokenType());
    }
    return null;
  }
}
