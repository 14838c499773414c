/*
 * Authenticates users against a token endpoint through an OpenAuthApi that PingFederateApiFactory
 * builds from the constructor's settings. login, socialLogin and refreshToken each run their call
 * synchronously on the current mPfApi. Each of them sends the stored access token manager id "ref"
 * as "default". When a load proxy interceptor is supplied, the keys it reports are saved to the
 * keys repository. When its keys endpoint is unavailable, the service clears those keys and
 * rebuilds mPfApi without the interceptor, so mPfApi can be replaced between calls.
 */
package com.lorvidex.connectcore.pingfederate;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.common.util.TextUtils;
import com.lorvidex.connectcore.AuthService;
import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.SocialLoginRequest;
import com.lorvidex.connectcore.interceptor.LoadProxyInterceptor;
import com.lorvidex.connectcore.interceptor.ProxyKeysRepository;

import java.io.IOException;
import java.net.Proxy;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;

public class SCVAuthService implements AuthService {

    private OpenAuthApi mPfApi;
    // ping federate api constructor's params
    private Environment mEnvironment;
    private String mClientId;
    private String mAccessTokenManagerId;
    private Proxy mProxy;
    private String mValidatorId;
    private HttpLoggingInterceptor.Level mLoggingLevel;
    private String mScope;
    private LoadProxyInterceptor mLoadProxyInterceptor;
    private int mSocketTimeout;
    private int mConnectionTimeout;
    private ProxyKeysRepository mKeysRepository; // cleared when the LoadProxyInterceptor is removed

    public SCVAuthService(final Environment environment, final String clientId, final String accessTokenManagerId,
                          final Proxy proxy, final String validatorId, final HttpLoggingInterceptor.Level logLevel,
                          final String scope, final LoadProxyInterceptor loadProxyInterceptor,
                          int socketTimeout, int connectionTimeout, ProxyKeysRepository keysRepository) {

        mEnvironment = environment;
        mClientId = clientId;
        mAccessTokenManagerId = accessTokenManagerId;
        mProxy = proxy;
        mValidatorId = validatorId;
        mLoggingLevel = logLevel;
        mScope = scope;
        mLoadProxyInterceptor = loadProxyInterceptor;
        mSocketTimeout = socketTimeout;
        mConnectionTimeout = connectionTimeout;
        mKeysRepository = keysRepository;

        // Must run after every field is assigned, since buildPfApi reads all of them to configure
        // the factory.
        buildPfApi(); // builds mPfApi
    }

    /**
     * Should be called to build or refresh after some params changed
     */
    private void buildPfApi() {

        PingFederateApiFactory apiFactory = new PingFederateApiFactory(mEnvironment, mSocketTimeout, mConnectionTimeout);

        // A null log level falls back to NONE rather than being passed to the factory.
        apiFactory.setLogLevel(mLoggingLevel == null ? HttpLoggingInterceptor.Level.NONE : mLoggingLevel);

        if (mProxy != null) {
            apiFactory.proxy(mProxy);
        }

        if (mLoadProxyInterceptor != null) {

            apiFactory.addInterceptor(mLoadProxyInterceptor);

            // The listener calls back into this service, so later key updates go to
            // mKeysRepository and an unavailable endpoint triggers removeLoadProxy.
            mLoadProxyInterceptor.setListener(new LoadProxyInterceptor.LoadProxyInterceptorListener() {

                @Override
                public void onKeysChanged(String appId, String encKey) {
                    mKeysRepository.save(appId, encKey);
                }

                @Override
                public void onKeysEndpointUnavailable() {
                    removeLoadProxy();
                }

            });

        }

        // Built only after the log level, proxy and interceptor are applied, so the api reflects
        // the current fields.
        mPfApi = apiFactory.build();
    }

    @Override
    public Response<Tokens> login(LoginRequest request) throws IOException {
        String effectiveScope = TextUtils.concatenateOrGetNull(' ', request.getScope(), mScope); // override or concatenate scope
        // the "ref" access token manager id is sent as "default"
        String effectiveAccessTokenManagerId = mAccessTokenManagerId;
        // A null id is left as null and sent unchanged; only the exact value "ref" is replaced.
        if (effectiveAccessTokenManagerId != null && effectiveAccessTokenManagerId.equals("ref")) {
            effectiveAccessTokenManagerId = "default";
        }
        return mPfApi.login(mClientId, request.getUsername(), request.getPassword(), request.getGrantType(),
                mValidatorId, effectiveAccessTokenManagerId, effectiveScope, request.getPfAdapterId()).execute();
    }

    @Override
    public Response<Tokens> socialLogin(SocialLoginRequest request) throws IOException {
        // the "ref" access token manager id is sent as "default"
        String effectiveAccessTokenManagerId = mAccessTokenManagerId;
        if (effectiveAccessTokenManagerId != null && effectiveAccessTokenManagerId.equals("ref")) {
            effectiveAccessTokenManagerId = "default";
        }
        // Unlike login, the validator id and scope come from the request alone, and mValidatorId
        // and mScope are not used.
        return mPfApi.login(mClientId, request.getUsername(), request.getPassword(), request.getGrantType(),
                request.getValidatorId(), effectiveAccessTokenManagerId, request.getScope(), request.getPfAdapterId()).execute();
    }

    @Override
    public Response<Tokens> refreshToken(String refreshToken, String scope) throws IOException {
        // the "ref" access token manager id is sent as "default"
        String effectiveAccessTokenManagerId = mAccessTokenManagerId;
        if (effectiveAccessTokenManagerId != null && effectiveAccessTokenManagerId.equals("ref")) {
            effectiveAccessTokenManagerId = "default";
        }
        // The caller's scope is sent as given, without merging in mScope as login does.
        return mPfApi.refreshToken(mClientId, refreshToken, effectiveAccessTokenManagerId, scope).execute();
    }

    public void removeLoadProxy() {
        // drops the stored keys and rebuilds the api without the load proxy interceptor
        if (mKeysRepository != null) {
            mKeysRepository.clear();
        }

        // Clearing the field before rebuilding makes buildPfApi skip the interceptor branch, so
        // the new api has no load proxy.
        mLoadProxyInterceptor = null;

        buildPfApi();
    }

}
