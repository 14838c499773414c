/*
 * Synchronous token calls that return Retrofit responses, so callers check the HTTP status and
 * body themselves; network failures surface as IOException.
 */
package com.lorvidex.connectcore.auth;

import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.SocialLoginRequest;
import com.lorvidex.connectcore.pingfederate.Tokens;

import java.io.IOException;

import retrofit2.Response;

public interface AuthService {

    String getSourceId();

    Response<Tokens> login(LoginRequest request) throws IOException;

    Response<Tokens> socialLogin(SocialLoginRequest request) throws IOException;

    /**
     * Takes the refresh token first, then the client id.
     */
    Response<Tokens> refreshToken(String refreshToken, String clientId) throws IOException;
}
