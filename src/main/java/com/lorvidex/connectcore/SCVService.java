/*
 * Implements UserService against the SCV REST API. Each action copies fields from the caller's
 * request into an SCV request object, runs it synchronously through the Retrofit ScvApi, throws
 * ConnectScvException on a non-successful HTTP response and merges the body into a ConnectResponse
 * subclass. Builder fills blank settings from the "connect_prefs" SharedPreferences through
 * ConnectConfiguration and rejects missing mandatory ones. PersistentBuilder first writes the
 * supplied values into those preferences. The constructor creates one AuthHeaderInterceptor and
 * then builds the API, and removeLoadProxy rebuilds the API without the load-proxy interceptor
 * while reusing that same auth interceptor.
 */
package com.lorvidex.connectcore;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorvidex.common.configuration.AndroidSharedPreferencesPriorityReader;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.common.util.TextUtils;
import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.actions.ConnectResponse;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.FindUserResponse;
import com.lorvidex.connectcore.actions.GetAuthDataRequest;
import com.lorvidex.connectcore.actions.GetAuthDataResponse;
import com.lorvidex.connectcore.actions.GetMasterDataRequest;
import com.lorvidex.connectcore.actions.GetMasterDataResponse;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.ResetPasswordRequest;
import com.lorvidex.connectcore.actions.ResetPasswordResponse;
import com.lorvidex.connectcore.actions.SubscribeRequest;
import com.lorvidex.connectcore.actions.SubscribeResponse;
import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.connectcore.actions.UpdateUserResponse;
import com.lorvidex.connectcore.auth.AccountAuthenticator;
import com.lorvidex.connectcore.auth.AuthToken;
import com.lorvidex.connectcore.configuration.ConnectConfiguration;
import com.lorvidex.connectcore.interceptor.LoadProxyInterceptor;
import com.lorvidex.connectcore.interceptor.ProxyKeysRepository;
import com.lorvidex.connectcore.scv.AuthHeaderInterceptor;
import com.lorvidex.connectcore.scv.ConnectScvException;
import com.lorvidex.connectcore.scv.ScvApi;
import com.lorvidex.connectcore.scv.ScvApiFactory;
import com.lorvidex.connectcore.scv.request.CreateAccountRequest;
import com.lorvidex.connectcore.scv.request.CreateAccountSocialRequest;
import com.lorvidex.connectcore.scv.request.CreateSubscriptionRequest;
import com.lorvidex.connectcore.scv.request.GenericLookUpRequest;
import com.lorvidex.connectcore.scv.request.LookUpAccountRequest;
import com.lorvidex.connectcore.scv.request.LookUpMasterDataRequest;
import com.lorvidex.connectcore.scv.request.RetrieveAuthDetailsRequest;
import com.lorvidex.connectcore.scv.request.UpdateAccountRequest;
import com.lorvidex.connectcore.scv.response.RetrieveAuthDetailsResponse;
import com.lorvidex.merger.Merge;

import java.io.IOException;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;

/**
 * Every action blocks the calling thread until the HTTP call completes, because execute() is
 * synchronous. The mSCVApi instance can be replaced at runtime by removeLoadProxy, so references
 * taken earlier from getSCVApi keep pointing at the previous API.
 */
public class SCVService implements UserService {
    /**
     * Name of the SharedPreferences file that Builder.build reads its fallbacks from and
     * PersistentBuilder.build writes into.
     */
    public static final String CONNECT_PREFS = "connect_prefs";
    public static final String USER_EMAIL = "user_email";
    private static final String TAG = SCVService.class.getSimpleName();
    private Context mContext;
    private ScvApi mSCVApi;
    /**
     * Put on create-account, social-account and reset-password requests, and passed into the
     * authenticator options.
     */
    private String mAccessTokenManagerId;
    private HttpLoggingInterceptor.Level mLoggingLevel;
    private String mClientId;
    private String mCountryOfSite;
    private String mLegalEntity;
    private Environment mEnvironment;
    private String mLoginActivity;
    /**
     * This field and mCrmPushAppKey are assigned by Builder.build after the constructor returns,
     * because the constructor does not take them.
     */
    private String mCrmPushAppId;
    private String mCrmPushAppKey;
    private Proxy mProxy;
    /**
     * Holds null when none was configured or after removeLoadProxy, and whatever it holds is
     * passed to the next buildScvApi call.
     */
    private LoadProxyInterceptor mLoadProxyInterceptor;
    private ProxyKeysRepository mKeysRepository;
    private int mConnectionTimeout;
    private int mSocketTimeout;
    private String mNewsLetterDomain;
    private String mNewsLetterLanguage;
    /**
     * Created once in the constructor and added to every API that buildScvApi builds, so an
     * account set through setActiveAccount stays in effect after a rebuild.
     */
    private AuthHeaderInterceptor mAuthInterceptor;

    private SCVService(Context context, String clientId, String countryOfSite, Environment environment,
                       HttpLoggingInterceptor.Level loggingLevel, String accessTokenManagerId, String loginActivity,
                       Proxy proxy, String legalEntity, LoadProxyInterceptor loadProxyInterceptor,
                       ProxyKeysRepository keysRepository, int connectionTimeout, int socketTimeout,
                       String newsLetterDomain, String newsLetterLanguage,String accountType) {
        mContext = context;
        mProxy = proxy;
        mClientId = clientId;
        mLegalEntity = legalEntity;
        mCountryOfSite = countryOfSite;
        mEnvironment = environment;
        mAccessTokenManagerId = accessTokenManagerId;
        // A null level from the caller becomes NONE, so the API builder always receives a non-null
        // level.
        mLoggingLevel = loggingLevel != null ? loggingLevel : HttpLoggingInterceptor.Level.NONE;
        mLoginActivity = loginActivity;
        mLoadProxyInterceptor = loadProxyInterceptor;
        mKeysRepository = keysRepository;
        mConnectionTimeout = connectionTimeout;
        mSocketTimeout = socketTimeout;
        mNewsLetterDomain = newsLetterDomain;
        mNewsLetterLanguage = newsLetterLanguage;

        // The authenticator options take the client id, environment, login activity, token manager
        // id and both timeouts, with the socket timeout placed before the connection timeout. The
        // interceptor has to exist before buildScvApi runs, because that method adds it to the
        // client.
        mAuthInterceptor = new AuthHeaderInterceptor(mContext,accountType)
                .setAuthenticatorOptions(AccountAuthenticator.buildOptions(mClientId, mEnvironment, mLoginActivity,
                        mAccessTokenManagerId, 1, mSocketTimeout, mConnectionTimeout));

        // Runs last because buildScvApi reads the fields assigned above.
        buildScvApi();
    }

    public ScvApi getSCVApi() {
        return mSCVApi;
    }

    /**
     * Builds a fresh ScvApi from the current fields and replaces mSCVApi. The auth interceptor is
     * always added, and the load-proxy interceptor is added in whatever state it currently has.
     * removeLoadProxy calls this again later.
     */
    private void buildScvApi() {
        mSCVApi = new ScvApiFactory.Builder()
                .environment(mEnvironment)
                .clientId(mClientId)
                .countryOfSite(mCountryOfSite)
                .loggingLevel(mLoggingLevel)
                .proxy(mProxy)
                .connectionTimeout(mConnectionTimeout)
                .socketTimeout(mSocketTimeout)
                .addInterceptor(mAuthInterceptor)
                .addInterceptor(mLoadProxyInterceptor)
                .build()
                .api();

        // A listener is attached only when a load-proxy interceptor is present. New keys are saved
        // to the repository. An unavailable keys endpoint triggers removeLoadProxy, which clears
        // the keys and rebuilds the API without the interceptor.
        if (mLoadProxyInterceptor != null) {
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
    }

    @Override
    public CreateUserResponse createUser(CreateUserRequest createUserRequest) throws ConnectException, IOException {
        CreateAccountRequest request;
        // The constructor variant depends on the request. A non-null min-age confirmation takes
        // precedence over the date of birth; otherwise the date of birth is passed. The date of
        // birth is still copied by the setter below in both cases.
        if (createUserRequest.getMinAgeConfirmation() != null) {
            request = new CreateAccountRequest(
                    createUserRequest.getEmail(),
                    createUserRequest.getPassword(),
                    createUserRequest.getMinAgeConfirmation()
            );
        } else {
            request = new CreateAccountRequest(
                    createUserRequest.getEmail(),
                    createUserRequest.getPassword(),
                    createUserRequest.getDateOfBirth()
            );
        }
        request.setFirstName(createUserRequest.getFirstName());
        request.setLastName(createUserRequest.getLastName());
        request.setSource(createUserRequest.getSource());
        request.setConsumerAttributes(createUserRequest.getConsumerAttributes());
        request.setDateOfBirth(createUserRequest.getDateOfBirth());
        request.setMobileNumber(createUserRequest.getMobileNumber());
        // The token manager id comes from this service's configuration, not from the caller's
        // request.
        request.setAccessTokenManagerId(mAccessTokenManagerId);
        request.setScope(createUserRequest.getScope());
        request.setLoyalty(createUserRequest.getLoyalty());
        request.setConsents(createUserRequest.getConsents());
        // An IOException from the network propagates unchanged, and any non-2xx status becomes a
        // ConnectScvException carrying the response.
        Response response = mSCVApi.createAccount(request).execute();
        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }
        return toResponse(CreateUserResponse.class, response);
    }

    @Override
    public FindUserResponse findUser(FindUserRequest findUserRequest) throws ConnectException, IOException {
        Response response;
        // Email takes precedence over mobile number. When both are given, only the email is sent,
        // and the lookup is scoped to the configured legal entity.
        if (!TextUtils.isEmpty(findUserRequest.getEmail())) {
            response = mSCVApi.genericLookup(new GenericLookUpRequest(mLegalEntity).setEmail(findUserRequest.getEmail())).execute();
        } else if (!TextUtils.isEmpty(findUserRequest.getMobileNumber())) {
            response = mSCVApi.genericLookup(new GenericLookUpRequest(mLegalEntity).setMobilenumber(findUserRequest.getMobileNumber())).execute();
        } else {
            // Neither identifier is present, so a 400-style ConnectScvException is thrown locally
            // and no request is sent.
            throw new ConnectScvException(400, "Missing email or mobile number",
                    "No email or mobile number where indicated in the request");
        }

        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }
        return toResponse(FindUserResponse.class, response);
    }

    @Override
    public UpdateUserResponse updateUser(UpdateUserRequest updateUserRequest, AuthToken authToken) throws ConnectException, IOException {
        // The fixed action string "UPDATEPROFILE" is passed to the update request's constructor.
        UpdateAccountRequest request = new UpdateAccountRequest("UPDATEPROFILE");
        request.setEmail(updateUserRequest.getEmail());
        request.setFirstName(updateUserRequest.getFirstName());
        request.setLastName(updateUserRequest.getLastName());
        request.setAddresses(updateUserRequest.getAddresses());
        request.setLoyalty(updateUserRequest.getLoyalty());
        request.setConsumerAttributes(updateUserRequest.getConsumerAttributes());
        request.setSubscriptions(updateUserRequest.getSubscriptions());
        // Newsletter fields are sent only when both a domain and a language are configured.
        // Without them, the topics in the caller's request are not sent.
        if(!TextUtils.isEmpty(mNewsLetterDomain) && !TextUtils.isEmpty(mNewsLetterLanguage)) {
            request.setNewsletterDomain(mNewsLetterDomain);
            request.setNewsletterLanguage(mNewsLetterLanguage);
            request.setNewsletterTopics(updateUserRequest.getNewsletterTopics());
        }
        if (updateUserRequest.getGender() != null) {
            request.setGender(updateUserRequest.getGender());
        }
        // The date is formatted as yyyy-MM-dd, so 5 March 1990 becomes "1990-03-05". The formatter
        // is created per call, so no formatter instance is shared between threads.
        if (updateUserRequest.getDateOfBith() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setLenient(false);
            request.setDateOfBirth(sdf.format(updateUserRequest.getDateOfBith()));
        }

        // Both passwords are copied unconditionally, so a profile update without a password change
        // sends whatever the request holds, including null.
        request.setOldPassword(updateUserRequest.getOldPassword());
        request.setNewPassword(updateUserRequest.getNewPassword());
        Response response = mSCVApi.updateAccount(request, authToken).execute();
        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }
        return toResponse(UpdateUserResponse.class, response);
    }

    @Override
    public GetUserResponse getUser(AuthToken authToken) throws ConnectException, IOException {
        // Asks for personal, loyalty, social-application and address data in a single lookup.
        LookUpAccountRequest request = new LookUpAccountRequest();
        request.setIncludePersonalInformation(true);
        request.setIncludeLoyaltyInformation(true);
        request.setIncludeSocialApplication(true);
        request.setIncludeAddresses(true);
        request.setContryOfSite(mCountryOfSite);

        // Newsletter subscriptions are requested only when both a domain and a language are
        // configured, matching the rule in updateUser.
        if(!TextUtils.isEmpty(mNewsLetterDomain) && !TextUtils.isEmpty(mNewsLetterLanguage)) {
            request.setIncludeNewsletterSubscriptions(true);
            request.setNewsletterDomain(mNewsLetterDomain);
            request.setNewsletterLanguage(mNewsLetterLanguage);
        }
        Response response = mSCVApi.lookUpAccount(request, authToken).execute();
        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }
        // The body is merged directly here instead of through toResponse. For a successful
        // response the result is the same, since the success check has already passed.
        GetUserResponse respomse = new Merge().with(GetUserResponse.class, response.body());
        respomse.setResponse(response);
        return respomse;
    }

    @Override
    public GetAuthDataResponse getAuthData(GetAuthDataRequest request, AuthToken authToken) throws ConnectException, IOException {
        RetrieveAuthDetailsRequest req = new RetrieveAuthDetailsRequest();
        req.setEmail(request.getEmail());
        Response<RetrieveAuthDetailsResponse> response = mSCVApi.retrieveAuthDetails(req, authToken).execute();

        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }

        GetAuthDataResponse finalResponse = new GetAuthDataResponse();
        finalResponse.setResponse(response);
        // passwordExists is true for condition code "SCV_REST_AUTH_0001", or for
        // "SCV_REST_AUTH_0002" when parameter pwd_exists is "Y". Every other code gives false. For
        // example, "SCV_REST_AUTH_0002" with pwd_exists "N" gives false. Both branches read the
        // body without a null check.
        String conditionCode = response.body().getConditionCode();
        finalResponse.setPasswordExists("SCV_REST_AUTH_0001".equals(conditionCode)
                || ("SCV_REST_AUTH_0002".equals(conditionCode)
                && "Y".equals(response.body().getConditionCodeParameters().getParameterValue("pwd_exists"))
        ));

        return finalResponse;
    }

    @Override
    public SubscribeResponse subscribeUser(SubscribeRequest subscribeRequest) throws ConnectException, IOException {
        // Subscribing takes no auth token. The response is not checked here because toResponse
        // throws ConnectScvException itself when the call is not successful.
        CreateSubscriptionRequest request = CreateSubscriptionRequest.createForEmail(subscribeRequest.getEmail());
        request.setEmailDetails(subscribeRequest.getEmailDetails());
        request.setNewsletterTypeId(subscribeRequest.getNewsletterTypeId());
        request.setSource(subscribeRequest.getSource());
        request.setMinAgeConfirmation(subscribeRequest.getMinAgeConfirmation());
        return toResponse(SubscribeResponse.class,
                mSCVApi.createSubscription(request).execute());

    }

    @Override
    public CreateUserResponse creatUserWithSocial(CreateAccountSocialRequest request, AuthToken authToken) throws IOException, ConnectException {
        // Writes the token manager id into the caller's request object, so the change is visible
        // to the caller after the call.
        request.setAccessTokenManager(mAccessTokenManagerId);
        Response response = mSCVApi.createAccountWithSocial(request, authToken).execute();
        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }
        return toResponse(CreateUserResponse.class, response);
    }

    @Override
    public GetMasterDataResponse getMasterData(GetMasterDataRequest request) throws ConnectException, IOException {
        // Only "ConsentVersion", "Country" and "Newsletters" are forwarded together with their
        // criteria. Any other type, for example "Language", sends a request with null type and
        // null criteria. A null type makes the string switch throw NullPointerException.
        LookUpMasterDataRequest mdRequest = new LookUpMasterDataRequest(null, null);
        switch (request.getMasterDataType()) {
            case "ConsentVersion":
                mdRequest = new LookUpMasterDataRequest("ConsentVersion", request.getCriteria());
                break;
            case "Country":
                mdRequest = new LookUpMasterDataRequest("Country", request.getCriteria());
                break;
            case "Newsletters":
                mdRequest = new LookUpMasterDataRequest("Newsletters", request.getCriteria());
                break;
            default:
                break;
        }

        Response response = mSCVApi.lookUpMasterData(mdRequest).execute();
        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }

        return toResponse(GetMasterDataResponse.class, response);
    }

    @Override
    public void setActiveAccount(Account account) {
        // Changes which account the shared auth interceptor uses for all later authenticated calls
        // on this service.
        mAuthInterceptor.setActiveAccount(account);
    }

    @Override
    public ResetPasswordResponse resetPassword(ResetPasswordRequest request) throws IOException, ConnectException {
        // Written with the full class name because this SCV request class has the same simple name
        // as the action ResetPasswordRequest taken as the parameter.
        com.lorvidex.connectcore.scv.request.ResetPasswordRequest req =
                new com.lorvidex.connectcore.scv.request.ResetPasswordRequest(request.getNewPassword(), request.getResetPasswordToken());
        req.setAccessTokenManagerId(mAccessTokenManagerId);

        Response response = mSCVApi.resetPassword(req).execute();

        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }

        return toResponse(ResetPasswordResponse.class, response);
    }

    /**
     * A successful response contributes its body to the merge, and an unsuccessful one throws. A
     * null response adds nothing, so Merge receives no objects and the output carries a null
     * Response. The unchecked cast holds because Merge is asked for outputClass.
     */
    @SuppressWarnings("unchecked")
    private <T extends ConnectResponse> T toResponse(Class<T> outputClass, Response response) throws ConnectException {
        List<Object> responses = new ArrayList<>();
        if (response != null) {
            if (response.isSuccessful()) {
                responses.add(response.body());
            } else {
                throw new ConnectScvException(response);
            }
        }
        ConnectResponse output = new Merge().with(outputClass, responses.toArray(new Object[responses.size()]));
        output.setResponse(response);
        return (T) output;
    }

    /**
     * Setters only store values. build resolves blanks from the saved preferences, validates, and
     * constructs the service. Timeouts never set stay 0.
     */
    public static class Builder {
        protected Context mContext;
        protected String mClientId;
        protected String mCountryOfSite;
        protected Environment mEnvironment;
        protected HttpLoggingInterceptor.Level mLoggingLevel;
        protected String mAccessTokenManager;
        protected String mLoginActivity;
        protected String mLegalEntity;
        protected String mNewsLetterDomain;
        protected String mNewsLetterLanguage;
        protected String mCrmPushAppId;
        protected String mCrmPushAppKey;
        private String mAccountType;
        private Proxy mProxy;
        private LoadProxyInterceptor mLoadProxyInterceptor;
        private ProxyKeysRepository mKeysRepository;
        private int mConnectionTimeout;
        private int mSocketTimeout;


        /**
         * The context is used both by build to read the preferences and by the service for its
         * auth interceptor.
         */
        public Builder(Context context) {
            mContext = context;
        }

        public Builder setClientId(String clientId) {
            mClientId = clientId;
            return this;
        }

        public Builder setCountryOfSite(String countryOfSite) {
            mCountryOfSite = countryOfSite;
            return this;
        }

        public Builder setCrmPushAppId(String crmPushAppId) {
            mCrmPushAppId = crmPushAppId;
            return this;
        }

        public Builder setCrmPushAppKey(String crmPushAppKey) {
            mCrmPushAppKey = crmPushAppKey;
            return this;
        }

        public Builder setLegalEntity(String legalEntity) {
            mLegalEntity = legalEntity;
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            mEnvironment = environment;
            return this;
        }

        public Builder setLoggingLevel(HttpLoggingInterceptor.Level loggingLevel) {
            mLoggingLevel = loggingLevel;
            return this;
        }

        public Builder setLoginActivity(String loginActivity) {
            mLoginActivity = loginActivity;
            return this;
        }

        public Builder setAccessTokenManager(String accessTokenManager) {
            mAccessTokenManager = accessTokenManager;
            return this;
        }

        public Builder setAccountType(String accountType) {
            mAccountType = accountType;
            return this;
        }


        public Builder setProxy(Proxy proxy) {
            mProxy = proxy;
            return this;
        }

        public Builder setNewsletterDomain(String newsLetterDomain) {
            mNewsLetterDomain = newsLetterDomain;
            return this;
        }

        public Builder setNewsletterLanguage(String newsLetterLanguage) {
            mNewsLetterLanguage = newsLetterLanguage;
            return this;
        }

        /**
         * Mandatory values are resolved from preferences first and then validated. The access
         * token manager has no fallback, so it must always be set on the builder. For example,
         * preferences holding a client id, country, environment and account type are enough only
         * if setAccessTokenManager was called; otherwise this throws IllegalStateException.
         */
        public SCVService build() {
            ConnectConfiguration config = new ConnectConfiguration(
                    new AndroidSharedPreferencesPriorityReader(mContext, SCVService.CONNECT_PREFS));

            if (TextUtils.isEmpty(mClientId)) {
                mClientId = config.getClientIdOrEmptyString();
            }
            if (TextUtils.isEmpty(mCountryOfSite)) {
                mCountryOfSite = config.getCountryOfSiteOrEmptyString();
            }
            if (mEnvironment == null) {
                mEnvironment = config.getEnvironment(null);
            }

            if (TextUtils.isEmpty(mAccountType)) {
                mAccountType = config.getAccountTypeOrEmptyString();
            }

            if (TextUtils.isEmpty(mClientId)) {
                throw new IllegalStateException("Missing mandatory parameter: clientId");
            }
            if (TextUtils.isEmpty(mCountryOfSite)) {
                throw new IllegalStateException("Missing mandatory parameter: countryOfSite");
            }
            if (mEnvironment == null) {
                throw new IllegalStateException("Missing mandatory parameter: environment");
            }

            if (TextUtils.isEmpty(mAccountType)) {
                throw new IllegalStateException("Missing mandatory parameter: accountType");
            }

            if (TextUtils.isEmpty(mAccessTokenManager)) {
                throw new IllegalStateException("Missing mandatory parameter: accessTokenManagerId");
            }


            // These optional values are filled after validation and may still be empty; no check
            // follows.
            if (mLoggingLevel == null) {
                mLoggingLevel = config.getLoggingLevel();
            }
            if (TextUtils.isEmpty(mLoginActivity)) {
                mLoginActivity = config.getLoginActivityName();
            }
            if (TextUtils.isEmpty(mCrmPushAppId)) {
                mCrmPushAppId = config.getCrmPushAppId();
            }
            if (TextUtils.isEmpty(mCrmPushAppKey)) {
                mCrmPushAppKey = config.getCrmPushAppKey();
            }

            if(TextUtils.isEmpty(mNewsLetterDomain)) {
                mNewsLetterDomain = config.getNewsletterDomain();
            }

            if(TextUtils.isEmpty(mNewsLetterLanguage)) {
                mNewsLetterLanguage = config.getNewsletterLanguage();
            }

            // The CRM push values are copied onto the instance afterwards because the constructor
            // does not accept them.
            SCVService scvService = new SCVService(mContext, mClientId, mCountryOfSite, mEnvironment,
                    mLoggingLevel, mAccessTokenManager, mLoginActivity, mProxy, mLegalEntity, mLoadProxyInterceptor,
                    mKeysRepository, mConnectionTimeout, mSocketTimeout, mNewsLetterDomain, mNewsLetterLanguage, mAccountType);
            scvService.mCrmPushAppId = mCrmPushAppId;
            scvService.mCrmPushAppKey = mCrmPushAppKey;
            return scvService;
        }

        public Builder setLoadProxyInterceptor(LoadProxyInterceptor loadProxyInterceptor) {
            mLoadProxyInterceptor = loadProxyInterceptor;
            return this;
        }

        public Builder setRepositoryKeys(ProxyKeysRepository repository) {
            mKeysRepository= repository;
            return this;
        }

        /**
         * The value is stored as given and passed to the API factory and the authenticator
         * options.
         */
        public Builder setSocketTimeout(int seconds) {
            mSocketTimeout = seconds;
            return this;
        }

        public Builder setConnectionTimeout(int seconds) {
            mConnectionTimeout = seconds;
            return this;
        }
    }

    /**
     * Saves the non-empty supplied settings to preferences before delegating, so later plain
     * Builder instances can fall back to them.
     */
    public static class PersistentBuilder extends Builder {

        public PersistentBuilder(Context context) {
            super(context);
        }

        @Override
        public SCVService build() {
            // Only non-empty or non-null values are written, so a value not supplied here leaves
            // the saved one in place. Account type, access token manager, legal entity, newsletter
            // settings, proxy and timeouts are not saved.
            SharedPreferences.Editor editor = mContext.getSharedPreferences(CONNECT_PREFS, Context.MODE_PRIVATE).edit();
            if (!TextUtils.isEmpty(mClientId)) {
                ConnectConfiguration.putClientId(mClientId, editor);
            }
            if (!TextUtils.isEmpty(mCountryOfSite)) {
                ConnectConfiguration.putCountryOfSite(mCountryOfSite, editor);
            }
            if (mEnvironment != null) {
                ConnectConfiguration.putEnvironment(mEnvironment, editor);
            }
            if (mLoggingLevel != null) {
                ConnectConfiguration.putLoggingLevel(mLoggingLevel, editor);
            }
            if (!TextUtils.isEmpty(mLoginActivity)) {
                ConnectConfiguration.putLoginActivityName(mLoginActivity, editor);
            }
            if (!TextUtils.isEmpty(mCrmPushAppId)) {
                ConnectConfiguration.putCrmPushAppId(mCrmPushAppId, editor);
            }

            if (!TextUtils.isEmpty(mCrmPushAppKey)) {
                ConnectConfiguration.putCrmPushAppKey(mCrmPushAppKey, editor);
            }
            // commit completes the write synchronously before super.build reads the same
            // preferences file through ConnectConfiguration.
            editor.commit();
            return super.build();
        }
    }

    /**
     * This setter and the two below only change the field. The API is unaffected until buildScvApi
     * runs again.
     */
    private void proxy(Proxy proxy) {
        mProxy = proxy;
    }

    private void loggingLevel(HttpLoggingInterceptor.Level level) {
        mLoggingLevel = level;
    }

    private void loginActivity(String loginActivity) {
        mLoginActivity = loginActivity;
    }

    /**
     * Clears the saved proxy keys if a repository exists, drops the interceptor and rebuilds
     * mSCVApi. The auth interceptor and its active account carry over to the new API.
     */
    public void removeLoadProxy() {
        if (mKeysRepository != null) {
            mKeysRepository.clear();
        }
        mLoadProxyInterceptor = null;
        buildScvApi();
    }

    /**
     * Returns the resolved value, which is the builder's value or the preference fallback.
     */
    public String getClientId() {
        return mClientId;
    }

    public String getCountryOfSite() {
        return mCountryOfSite;
    }

    public Environment getEnvironment() {
        return mEnvironment;
    }
}
