/*
 * Turns a context, client id, validator id, country of site and environment into one shared
 * UserAuthenticationClient and one OAuth client. Most public calls start a new AsyncTask over that
 * shared UserAuthenticationClient, and the task reports back through its listener. Request models
 * are checked on the caller's thread before a task starts, so bad input throws to the caller and
 * never reaches a listener. build() sets the process-wide service host before the constructor
 * runs. Account creation goes through an SCV API built on first use, and its login status is
 * written back into the same UserAuthenticationClient.
 */
package com.lorvidex.sso_lib.oauth.requests;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.lorvidex.common.config.PreferencesConfigSource;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.connect.LoginStatusListener;
import com.lorvidex.connect.action.CreateAccount;
import com.lorvidex.connect.api.ScvApi;
import com.lorvidex.connect.api.ScvApiClient;
import com.lorvidex.connect.request.CreateAccountRequest;
import com.lorvidex.connect.response.CreateAccountResponse;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.configuration.ConnectConfiguration;
import com.lorvidex.connectcore.configuration.ServiceHosts;
import com.lorvidex.energy.boost.engine.ResultCallback;
import com.lorvidex.scv.common.exception.MandatoryFieldException;
import com.lorvidex.scv.common.exception.WrongDateFormatException;
import com.lorvidex.scv.common.exception.WrongEmailFormatException;
import com.lorvidex.sso_lib.asynctasks.GenericLookUpAsyncTask;
import com.lorvidex.sso_lib.asynctasks.HandleResetPasswordAsyncTask;
import com.lorvidex.sso_lib.asynctasks.LogoutAsyncTask;
import com.lorvidex.sso_lib.asynctasks.LookUpAsyncTask;
import com.lorvidex.sso_lib.asynctasks.UpdateAccountAsyncTask;
import com.lorvidex.sso_lib.interfaces.AuthenticationLoginListener;
import com.lorvidex.sso_lib.interfaces.EmailLookUpListener;
import com.lorvidex.sso_lib.interfaces.HandleResetPasswordListener;
import com.lorvidex.sso_lib.interfaces.LogOutListener;
import com.lorvidex.sso_lib.interfaces.LookUpListener;
import com.lorvidex.sso_lib.interfaces.UpdateAccountListener;
import com.lorvidex.sso_lib.models.TokenModel;
import com.lorvidex.sso_lib.models.requests.EmailLookUpRequestModel;
import com.lorvidex.sso_lib.models.requests.GenericLookUpRequestModel;
import com.lorvidex.sso_lib.models.requests.HandleResetPasswordRequestModel;
import com.lorvidex.sso_lib.models.requests.LookUpAccountRequestModel;
import com.lorvidex.sso_lib.models.requests.UpdateAccountRequestModel;
import com.lorvidex.sso_lib.models.response.EmailLookUpResponseModel;
import com.lorvidex.sso_lib.oauth.requests.interceptors.LoadProxyInterceptor;
import com.lorvidex.sso_lib.utils.IntentUriGenerator;

import java.util.Locale;

import core.BaseClient;

/**
 * Entry point of the sign-in library: one client per client id, validator id, country of site and
 * environment. Each call runs in the background (the package's asynctasks over
 * UserAuthenticationClient; account creation through connect's CreateAccount) and reports to the
 * listener on the main thread. Tokens are kept by UserAuthenticationClient, stored on file.
 */
public class AuthenticationClient {

    /**
     * Every field except mScvApi is fixed in the constructor; mScvApi stays null until the first
     * createFullAccount call.
     */
    private final Context mContext;
    private final String mClientId;
    private final String mValidatorId;
    private final String mCountryOfSite;
    private final Environment mEnvironment;
    private final UserAuthenticationClient mUserAuthClient;
    private final AdidasOAuthClient mOAuthClient;
    private ScvApi mScvApi;

    private AuthenticationClient(Builder builder) {
        mContext = builder.mContext;
        mClientId = builder.mClientId;
        mValidatorId = builder.mValidatorId;
        mCountryOfSite = builder.mCountryOfSite;
        mEnvironment = builder.mEnvironment;

        // Every task this class starts shares this one instance, so tokens a login stores here are
        // the ones later look-ups and updates read.
        mUserAuthClient = new UserAuthenticationClient(mContext, mEnvironment);
        // The timeouts are passed on as they are; a builder that never set them passes 0.
        mUserAuthClient.setConnectionTimeout(builder.mConnectionTimeout);
        mUserAuthClient.setSocketTimeout(builder.mSocketTimeout);
        // The proxy is installed only when both URLs were given; with only one set, no interceptor
        // is added at all.
        if (builder.mScvProxyUrl != null && builder.mPfProxyUrl != null) {
            // The listener's callbacks are empty, so key changes and an unavailable keys endpoint
            // are not passed on to this client's callers.
            mUserAuthClient.setInterceptor(new LoadProxyInterceptor(mEnvironment, mClientId, null, null,
                    ServiceHosts.resolve(builder.mScvProxyUrl), ServiceHosts.resolve(builder.mPfProxyUrl),
                    true, builder.mIgnoreProxyIfGetKeysError, new LoadProxyInterceptor.LoadProxyInterceptorListener() {
                        @Override
                        public void onKeysChanged(String appId, String appKey) {
                        }

                        @Override
                        public void onKeysEndpointUnavailable() {
                        }
                    }));
        }

        // The authorization and token URLs share one base from the environment: the base followed
        // by "authorization.oauth2" here and by "token.oauth2" in the token argument below.
        String authorizationUrl = BaseClient.pingFederateUrl(mEnvironment) + "authorization.oauth2";
        // The OAuth client gets an Activity only when the context is one; an application context
        // gives it null.
        mOAuthClient = new AdidasOAuthClient(mClientId, builder.mAppUrl,
                mContext instanceof Activity ? (Activity) mContext : null,
                new IntentUriGenerator(mContext, authorizationUrl, mClientId),
                BaseClient.pingFederateUrl(mEnvironment) + "token.oauth2", authorizationUrl);
    }

    /**
     * Revokes the refresh token; on success the stored tokens and user data are cleared.
     */
    public void logout(LogOutListener listener) {
        // THREAD_POOL_EXECUTOR runs tasks in parallel, so two calls made back to back may finish
        // in either order.
        new LogoutAsyncTask(mUserAuthClient, mClientId, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void lookUpWithEmail(EmailLookUpRequestModel request, EmailLookUpListener listener)
            throws MandatoryFieldException {
        // A missing field throws here, on the caller's thread, and no task is started, so the
        // listener hears nothing.
        request.checkMandatoryFields();
        new EmailLookUpTask(mUserAuthClient, mClientId, request, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void genericLookUp(GenericLookUpRequestModel request, GenericLookUpAsyncTask.GenericLookupListener listener)
            throws MandatoryFieldException {
        // Validated the same way as the email look-up: a missing field throws before any task
        // exists.
        request.checkMandatoryFields();
        new GenericLookUpAsyncTask(mUserAuthClient, mClientId, request, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Password grant; the tokens are stored on file, so a later look-up or update is signed with
     * them.
     */
    public void loginWithUsernameAndPassword(String username, String password, AuthenticationLoginListener listener) {
        // Username and password are not checked here; any failure comes back through
        // onAuthenticationError.
        new LoginTask(mUserAuthClient, mClientId, mValidatorId, username, password, listener)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void handleResetPassword(HandleResetPasswordRequestModel request, HandleResetPasswordListener listener) {
        // The language is read from the device's default locale when the call is made, for example
        // "en", not when the task runs.
        new HandleResetPasswordAsyncTask(mUserAuthClient, request, listener, mClientId, Locale.getDefault().getLanguage())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Registers a full account through the SCV createAccount call. When the request asks for an
     * access token, the tokens of the new account are stored as the signed-in user's.
     */
    public void createFullAccount(CreateAccountRequest request, ResultCallback<CreateAccountResponse> callback) {
        // getScvApi() builds the API on the first call and reuses it afterwards.
        CreateAccount createAccount = new CreateAccount(getScvApi(), request);
        // The listener must be attached before run() so a login reported while the account is
        // created is not missed.
        createAccount.withLoginStatusListener(new LoginStatusListener() {
            @Override
            public void onUserLogged(String email, String accessToken, String refreshToken) {
                // The new account's token pair is stored in the shared UserAuthenticationClient,
                // so getAdidasAccessToken() returns it from then on.
                mUserAuthClient.setAdidasToken(new TokenModel(accessToken, refreshToken), true);
            }

            @Override
            public void onUserLoggedOut() {
                // A logged-out status clears the stored tokens and user data, just as a successful
                // logout does.
                mUserAuthClient.clearAuthenticationAndUserData(true);
            }
        });
        createAccount.run(callback);
    }

    public void updateAccount(UpdateAccountRequestModel request, UpdateAccountListener listener)
            throws MandatoryFieldException, WrongEmailFormatException, WrongDateFormatException {
        // Mandatory fields are checked before formats, so a request with both a missing field and
        // a bad email throws MandatoryFieldException.
        request.checkMandatoryFields();
        request.checkFormat();
        // Unlike the email look-up, this task is also handed the OAuth client.
        new UpdateAccountAsyncTask(mUserAuthClient, mOAuthClient, request, listener, true)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void lookUpWithAccount(LookUpAccountRequestModel request, LookUpListener listener)
            throws MandatoryFieldException {
        request.checkMandatoryFields();
        new LookUpAsyncTask(mUserAuthClient, mOAuthClient, request, listener, true)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * @return the signed-in user's access token, or null when nobody is signed in
     */
    public String getAdidasAccessToken() {
        // Read synchronously from the shared UserAuthenticationClient, so a token stored by a
        // login that is still running is not yet visible.
        TokenModel token = mUserAuthClient.getAdidasToken();
        return token != null ? token.getAccessToken() : null;
    }

    public UserAuthenticationClient getUserAuthenticationClient() {
        return mUserAuthClient;
    }

    private ScvApi getScvApi() {
        // The API is built once, with the client id, country of site and environment fixed at
        // construction, and then reused.
        if (mScvApi == null) {
            mScvApi = new ScvApiClient.Builder()
                    .clientId(mClientId)
                    .countryOfSite(mCountryOfSite)
                    .environment(mEnvironment)
                    .build()
                    .api();
        }
        return mScvApi;
    }

    /**
     * An exception that is already a SupernovaException is passed on unchanged; any other is
     * wrapped, so the listener receives one exception type.
     */
    private static SupernovaException asSupernovaException(Exception e) {
        return e instanceof SupernovaException ? (SupernovaException) e : new SupernovaException(e);
    }

    /** Email look-up in the background; the listener gets the parsed answer and the email. */
    private static class EmailLookUpTask extends AsyncTask<Void, Void, Exception> {
        private final UserAuthenticationClient mClient;
        private final String mClientId;
        private final EmailLookUpRequestModel mRequest;
        private final EmailLookUpListener mListener;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs these one after the
         * other, so no extra locking is needed.
         */
        private EmailLookUpResponseModel mResponse;

        EmailLookUpTask(UserAuthenticationClient client, String clientId, EmailLookUpRequestModel request,
                        EmailLookUpListener listener) {
            mClient = client;
            mClientId = clientId;
            mRequest = request;
            mListener = listener;
        }

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                // A failure in the request or in fromJson is caught below and sent to the error
                // path.
                String body = mClient.doEmailLookUp(mRequest, mClientId);
                mResponse = new EmailLookUpResponseModel();
                mResponse.fromJson(body);
                return null;
            } catch (Exception e) {
                // The exception is returned instead of thrown so that onPostExecute can report it
                // on the main thread.
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception result) {
            if (result != null) {
                mListener.onEmailLookUpError(asSupernovaException(result));
            } else {
                // The email is taken from the request, not from the response.
                mListener.onEmailLookUpSuccess(mResponse, mRequest.getEmail());
            }
        }
    }

    /** Password login in the background. */
    private static class LoginTask extends AsyncTask<Void, Void, Exception> {
        private final UserAuthenticationClient mClient;
        private final String mClientId;
        private final String mValidatorId;
        private final String mUsername;
        private final String mPassword;
        private final AuthenticationLoginListener mListener;

        LoginTask(UserAuthenticationClient client, String clientId, String validatorId, String username,
                  String password, AuthenticationLoginListener listener) {
            mClient = client;
            mClientId = clientId;
            mValidatorId = validatorId;
            mUsername = username;
            mPassword = password;
            mListener = listener;
        }

        @Override
        protected Exception doInBackground(Void... params) {
            try {
                // On success the tokens are stored inside doNormalLogin, so the task has nothing
                // to hand on.
                mClient.doNormalLogin(mClientId, mUsername, mPassword, mValidatorId, true, null);
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception result) {
            if (result != null) {
                // The exception is passed on as it is, without the wrapping the email look-up
                // applies.
                mListener.onAuthenticationError(result);
            } else {
                mListener.onLoginSuccess();
            }
        }
    }

    /**
     * Builds the client. The setting "com.lorvidex.connect.serviceHost" (connect_prefs or the
     * manifest's meta-data) points every service URL at another server.
     */
    public static class Builder {
        private final Context mContext;
        private String mClientId;
        private String mAppUrl;
        private String mValidatorId;
        private String mCountryOfSite;
        /**
         * A builder that never calls environment() targets PRODUCTION.
         */
        private Environment mEnvironment = Environment.PRODUCTION;
        /**
         * 0 unless set; the constructor passes it to the UserAuthenticationClient as it is.
         */
        private int mConnectionTimeout;
        private int mSocketTimeout;
        private boolean mIgnoreProxyIfGetKeysError;
        /**
         * Both proxy URLs must be non-null for the constructor to install the proxy.
         */
        private String mScvProxyUrl;
        private String mPfProxyUrl;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder clientId(String clientId) {
            mClientId = clientId;
            return this;
        }

        /** Redirect URL of the OAuth authorization code flow. */
        public Builder appUrl(String appUrl) {
            mAppUrl = appUrl;
            return this;
        }

        public Builder validatorId(String validatorId) {
            mValidatorId = validatorId;
            return this;
        }

        public Builder countryOfSite(String countryOfSite) {
            mCountryOfSite = countryOfSite;
            return this;
        }

        public Builder environment(Environment environment) {
            mEnvironment = environment;
            return this;
        }

        /** In milliseconds; 0 keeps the HTTP client's default. */
        public Builder connectionTimeout(int connectionTimeout) {
            mConnectionTimeout = connectionTimeout;
            return this;
        }

        /** In milliseconds; 0 keeps the HTTP client's default. */
        public Builder socketTimeout(int socketTimeout) {
            mSocketTimeout = socketTimeout;
            return this;
        }

        /** When the proxy's keys can't be had, call the services directly instead of failing. */
        public Builder ignoreProxyIfGetKeysError(boolean ignore) {
            mIgnoreProxyIfGetKeysError = ignore;
            return this;
        }

        /** Routes the SCV and PingFederate calls through the load proxy at these URLs. */
        public Builder withLoadProxy(String scvProxyUrl, String pfProxyUrl) {
            mScvProxyUrl = scvProxyUrl;
            mPfProxyUrl = pfProxyUrl;
            return this;
        }

        public AuthenticationClient build() {
            // The service host is static and read from connect_prefs again on every build(), so
            // each new client changes it for the whole process.
            ServiceHosts.setServiceHost(new ConnectConfiguration(
                    new PreferencesConfigSource(mContext, Connect.CONNECT_PREFS)).getServiceHost());
            // The constructor reads the builder's fields at this point; changing the builder
            // afterwards has no effect on the client.
            return new AuthenticationClient(this);
        }
    }
}
