/*
 * Talks to a PingFederate token endpoint for the SCV setup: password, social and refresh grants
 * each run synchronously through mPfApi and return the raw Retrofit Response. buildPfApi builds
 * the client from the stored environment, timeouts, proxy and optional LoadProxyInterceptor, and
 * every setting is kept in a field so the client can be rebuilt. The interceptor's listener saves
 * new app keys into mKeysRepository. When the keys endpoint is unavailable, the listener calls
 * removeLoadProxy, which clears the keys and replaces mPfApi with a client that has no
 * interceptor, so calls made after that no longer pass through it.
 */
package com.lorvidex.connectcore.auth.scv;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.common.util.Strings;
import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.SocialLoginRequest;
import com.lorvidex.connectcore.auth.AuthService;
import com.lorvidex.connectcore.interceptor.LoadProxyInterceptor;
import com.lorvidex.connectcore.interceptor.ProxyKeysRepository;
import com.lorvidex.connectcore.pingfederate.OpenAuthApi;
import com.lorvidex.connectcore.pingfederate.PingFederateApiFactory;
import com.lorvidex.connectcore.pingfederate.Tokens;
import com.lorvidex.connectcore.scv.BaseSCVService;

import java.io.IOException;
import java.net.Proxy;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;

public class SCVAuthService extends BaseSCVService implements AuthService {
    private Environment mEnvironment;
    private OpenAuthApi mPfApi;
    private ProxyKeysRepository mKeysRepository;

    private String mClientId;
    private String mAccessTokenManagerId;
    private Proxy mProxy;
    private String mValidatorId;
    private HttpLoggingInterceptor.Level mLoggingLevel;
    private String mScope;
    private LoadProxyInterceptor mLoadProxyInterceptor;
    private int mSocketTimeout;
    private int mConnectionTimeout;

    public SCVAuthService(Environment environment, String clientId, String accessTokenManagerId, Proxy proxy, String validatorId, HttpLoggingInterceptor.Level loggingLevel, String scope, LoadProxyInterceptor loadProxyInterceptor, int socketTimeout, int connectionTimeout, ProxyKeysRepository keysRepository, String sourceId) {
        super(sourceId);
        mEnvironment = environment;
        mClientId = clientId;
        mAccessTokenManagerId = accessTokenManagerId;
        mProxy = proxy;
        mValidatorId = validatorId;
        mLoggingLevel = loggingLevel;
        mScope = scope;
        mLoadProxyInterceptor = loadProxyInterceptor;
        mSocketTimeout = socketTimeout;
        mConnectionTimeout = connectionTimeout;
        mKeysRepository = keysRepository;
        mSourceId = sourceId;

        // Must run last, after every field that buildPfApi reads has been assigned.
        buildPfApi();
    }

    private void buildPfApi() {
        PingFederateApiFactory factory = new PingFederateApiFactory(mEnvironment, mSocketTimeout, mConnectionTimeout);
        // A null level is mapped to NONE, so nothing is logged unless a level was given.
        factory.setLogLevel(mLoggingLevel == null ? HttpLoggingInterceptor.Level.NONE : mLoggingLevel);
        if (mProxy != null) {
            factory.proxy(mProxy);
        }

        if (mLoadProxyInterceptor != null) {
            factory.addInterceptor(mLoadProxyInterceptor);
            // Registered again on each build; the anonymous listener holds this service, so its
            // callbacks reach mKeysRepository and removeLoadProxy.
            mLoadProxyInterceptor.setListener(new LoadProxyInterceptor.LoadProxyInterceptorListener() {
                @Override
                public void onKeysChanged(String appId, String appKey) {
                    mKeysRepository.save(appId, appKey);
                }

                @Override
                public void onKeysEndpointUnavailable() {
                    removeLoadProxy();
                }
            });
        }

        mPfApi = factory.build();
    }

    @Override
    public Response<Tokens> login(LoginRequest loginRequest) throws IOException {
        // Runs before any request is made; refreshToken skips this check.
        checkSourceIdPresent(loginRequest);

        String accessTokenManagerId = mAccessTokenManagerId;

        // Only the exact value "ref" is swapped, and only for this call, so the field keeps "ref";
        // a null or any other id is sent unchanged.
        if (accessTokenManagerId != null && accessTokenManagerId.equals("ref")) {
            //Use default token manager id in specific cases
            accessTokenManagerId = "default";
        }

        // Combines the request's scope with the service-wide mScope, using a space as separator,
        // so both reach the token endpoint in one value.
        String scope = Strings.join(' ', loginRequest.getScope(), mScope);

        Call<Tokens> call = mPfApi.login(mClientId, loginRequest.getUsername(), loginRequest.getPassword(), loginRequest.getGrantType(), mValidatorId, accessTokenManagerId, scope, loginRequest.getPfAdapterId());
        return call.execute();
    }

    @Override
    public Response<Tokens> socialLogin(SocialLoginRequest loginRequest) throws IOException {
        checkSourceIdPresent(loginRequest);

        String accessTokenManagerId = mAccessTokenManagerId;

        if (accessTokenManagerId != null && accessTokenManagerId.equals("ref")) {
            //Use default token manager id in specific cases
            accessTokenManagerId = "default";
        }

        // Unlike login, the request supplies the validator, and only the request's scope is sent,
        // without mScope.
        Call<Tokens> call = mPfApi.login(mClientId, loginRequest.getUsername(), loginRequest.getPassword(), loginRequest.getGrantType(), loginRequest.getValidatorId(), accessTokenManagerId, loginRequest.getScope(), loginRequest.getPfAdapterId());
        return call.execute();
    }

    @Override
    public Response<Tokens> refreshToken(String refreshToken, String scope) throws IOException {
        String accessTokenManagerId = mAccessTokenManagerId;

        if (accessTokenManagerId != null && accessTokenManagerId.equals("ref")) {
            //Use default token manager id in specific cases
            accessTokenManagerId = "default";
        }

        // Uses the same "ref" to "default" mapping as the login calls, and the scope is passed
        // through as given.
        Call<Tokens> call = mPfApi.refreshToken(mClientId, refreshToken, accessTokenManagerId,  scope);

        return call.execute();
    }

    /**
     * The keys are cleared first so saved app keys do not outlive the proxy. Nulling the field
     * makes buildPfApi skip the interceptor, and the rebuilt mPfApi serves every later call.
     */
    public void removeLoadProxy() {
        if (mKeysRepository != null) {
            mKeysRepository.clear();
        }
        mLoadProxyInterceptor = null;
        buildPfApi();
    }
}
