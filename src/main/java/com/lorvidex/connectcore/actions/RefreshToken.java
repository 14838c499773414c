/*
 * Exchanges a user's stored refresh token for a new token set through the auth service and saves
 * the result back to the token repository under the same user. The whole exchange runs under a
 * lock on the class object, so refreshes from all instances run one at a time. A missing service
 * or user ends the run quietly. A missing stored token or a failed response throws.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.auth.AuthAction;
import com.lorvidex.connectcore.auth.AuthService;
import com.lorvidex.connectcore.auth.PFConnectException;
import com.lorvidex.connectcore.pingfederate.Tokens;
import com.lorvidex.connectcore.token.Token;
import com.lorvidex.connectcore.token.TokenRepository;
import com.lorvidex.connectcore.user.User;

import retrofit2.Response;

public class RefreshToken extends AuthAction<Void> {

    private static final String TAG = "RefreshToken";
    private static final String GRANT_REFRESH_TYPE = "refresh_token";

    private AuthService mApi;
    private User mUser;
    private TokenRepository mTokenRepository;

    public RefreshToken(AuthService service, User user, TokenRepository tokenRepository) {
        super(service);
        mApi = service;
        mUser = user;
        mTokenRepository = tokenRepository;
    }

    @Override
    public Void runAndWait() throws Exception {
        // Locking the class rather than this instance serialises every RefreshToken. A second
        // refresh therefore reads the token the first one saved instead of reusing the old refresh
        // token.
        synchronized (RefreshToken.class) {
            // Nothing to refresh without a service or a user
            if (mApi == null) return null;
            if (mUser == null) return null;

            Token token = mTokenRepository.getTokenForUser(mUser);
            if (token == null) {
                throw new Exception("Trying to refresh a token but no user is logged in");
            }
            Response<Tokens> response = mApi.refreshToken(token.getRefreshToken(),
                    GRANT_REFRESH_TYPE);
            // Only status 200 counts as success. Any other code, including other 2xx codes,
            // becomes a PFConnectException built from the response.
            if (response.code() == 200) {
                Tokens tokens = response.body();
                token = new Token(
                        tokens.getAccessToken(),
                        tokens.getRefreshToken(),
                        tokens.getTokenType(),
                        tokens.getExpiration()
                );
                mTokenRepository.saveTokenForUser(token, mUser);
            } else {
                throw new PFConnectException(response);
            }
        }
        return null;
    }
}
