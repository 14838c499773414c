/*
 * Request for the profile call, carrying a token. Its setter returns void and cannot be chained.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.token.Token;

public class GetUserRequest extends ConnectRequest {

  private Token mToken;

  public Token getToken() {
    return mToken;
  }

  public void setToken(Token token) {
    this.mToken = token;
  }
}
