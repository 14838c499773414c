/*
 * Sends password, social and refresh-token grants for the cloud setup through an OpenAuthApi that
 * CloudPFApiFactory builds once, with the given timeouts and log level. The client id is captured
 * at construction and reused by every call; the password login also reuses the captured validator
 * id. Each method runs its Retrofit call synchronously on the calling thread and returns the raw
 * Response. HTTP errors therefore reach the caller as unsuccessful responses, and only I/O
 * failures throw.
 */
package com.lorvidex.connectcore.auth.cloud;

import android.content.Context;

import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.SocialLoginRequest;
import com.lorvidex.connectcore.auth.AuthService;
import com.lorvidex.connectcore.pingfederate.CloudPFApiFactory;
import com.lorvidex.connectcore.pingfederate.OpenAuthApi;
import com.lorvidex.connectcore.pingfederate.Tokens;

import java.io.IOException;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;

public class CloudAuthService implements AuthService {
    private OpenAuthApi cloudPfApi = null;
    private String mClientId;
    private String mValidatorId;

    public CloudAuthService(String clientId, String validatorId, HttpLoggingInterceptor.Level logLevel, Context context, int connectionTimeout, int socketTimeout) {
        mClientId = clientId;
        mValidatorId = validatorId;
        CloudPFApiFactory factory = new CloudPFApiFactory();

        cloudPfApi = factory
                .setConnetionTimeout(connectionTimeout)
                .setSocketTimeout(socketTimeout)
                .setLogLevel(logLevel)
                .build();
    }

    @Override
    public Response<Tokens> login(LoginRequest loginRequest) throws IOException {
        // Passes null in the slot where the SCV service sends an access token manager id. It also
        // uses the validator set at construction, not one from the request.
        Call<Tokens> call = cloudPfApi.login(mClientId, loginRequest.getUsername(), loginRequest.getPassword(), loginRequest.getGrantType(), mValidatorId, null, loginRequest.getScope());
        return call.execute();
    }

    @Override
    public Response<Tokens> socialLogin(SocialLoginRequest loginRequest) throws IOException {
        // Unlike login, this takes the validator from the request and also passes the request's
        // adapter id, which selects the eight-argument login call.
        Call<Tokens> call = cloudPfApi.login(mClientId, loginRequest.getUsername(), loginRequest.getPassword(), loginRequest.getGrantType(), loginRequest.getValidatorId(), null, loginRequest.getScope(), loginRequest.getPfAdapterId());
        return call.execute();
    }

    @Override
    public String getSourceId() {
        return "";
    }

    @Override
    public Response<Tokens> refreshToken(String refreshToken, String scope) throws IOException {
        Call<Tokens> call = cloudPfApi.refreshToken(mClientId, refreshToken, scope);
        return call.execute();
    }
}
