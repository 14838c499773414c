/*
 * Builds the current session from the stored user. When the user and its email are present, the
 * token for that user is fetched from TokenRepository and paired with it. Otherwise a SessionData
 * with both parts null is returned.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.auth.SessionData;
import com.lorvidex.connectcore.token.Token;
import com.lorvidex.connectcore.token.TokenRepository;
import com.lorvidex.connectcore.user.User;
import com.lorvidex.energy.boost.engine.AsyncOperation;

public class GetSessionAction extends AsyncOperation<SessionData>{

  private TokenRepository mTokenRepository;
  private User mUser;

  public GetSessionAction(TokenRepository tokenRepository, User user){
    this.mTokenRepository = tokenRepository;
    this.mUser = user;
  }

  @Override public SessionData runAndWait() throws Exception {
    if (mUser != null && mUser.getEmail() != null) {
      Token token = mTokenRepository.getTokenForUser(mUser);
      return new SessionData(token, mUser);
    } else {
      return new SessionData(null, null);
    }
  }
}
