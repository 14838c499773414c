/*
 * Implements AuthService over a PingFederate OpenAuthApi client that is built once in the
 * constructor. Each method maps its request onto that client, adds the stored client id, and runs
 * the call synchronously.
 */
package com.lorvidex.connectcore;

import android.content.Context;

import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.SocialLoginRequest;
import com.lorvidex.connectcore.pingfederate.CloudPFApiFactory;
import com.lorvidex.connectcore.pingfederate.OpenAuthApi;
import com.lorvidex.connectcore.pingfederate.Tokens;

import java.io.IOException;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;

/**
 * PingFederate service: login, social login and token refresh wrapping retrofit calls.
 */
class CloudAuthService implements AuthService {

    private String mClientId;
    private String mValidatorId;
    private OpenAuthApi cloudPfApi = null;

    public CloudAuthService(String clientId, String validatorId,
                            HttpLoggingInterceptor.Level level, Context context, int connectTimeout, int socketTimeout) {


        mClientId = clientId;
        mValidatorId = validatorId;
        // The connect timeout, socket timeout and log level are fixed here for the life of this
        // service.
        cloudPfApi = new CloudPFApiFactory(context).setConnetionTimeout(connectTimeout).setSocketTimeout(socketTimeout).setLogLevel(level).build();

    }


    @Override
    public Response<Tokens> login(LoginRequest request) throws IOException {
        // execute() blocks the calling thread and throws IOException on network failure. An HTTP
        // error still comes back as a Response, so callers must check it for success.
        return cloudPfApi.login(mClientId, request.getUsername(), request.getPassword(), request.getGrantType(), mValidatorId, null, request.getScope()).execute();
    }

    @Override
    public Response<Tokens> socialLogin(SocialLoginRequest request) throws IOException {
        // Unlike login, this takes the validator id from the request rather than the constructor
        // and also sends the request's adapter id.
        return cloudPfApi.login(mClientId, request.getUsername(), request.getPassword(), request.getGrantType(), request.getValidatorId(), null, request.getScope(),
                request.getPfAdapterId()).execute();
    }

    @Override
    public Response<Tokens> refreshToken(String refreshToken, String grantType) throws IOException {

        // Only the client id is added here; the caller supplies both the refresh token and the
        // grant type.
        return cloudPfApi.refreshToken(mClientId, refreshToken, grantType).execute();
    }
}
