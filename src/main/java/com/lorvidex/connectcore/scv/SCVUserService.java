/*
 * Wraps a Retrofit SCV API in the UserService operations. Each operation maps a connect-layer
 * request onto an SCV request and runs it with a blocking execute() call. Any non-success HTTP
 * response becomes a ConnectScvException, and the body is turned into a typed response through
 * ValueInjector. The Builder collects settings, fills gaps from the connect_prefs
 * SharedPreferences file, rejects incomplete setups and calls the private constructor;
 * PersistentBuilder first writes the non-empty settings to that same file. The API client in
 * mSCVApi is rebuilt by buildScvApi whenever the auth or load-proxy interceptor changes.
 */
package com.lorvidex.connectcore.scv;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvidex.common.config.PreferencesConfigSource;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.common.util.Strings;
import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.actions.ConnectResponse;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.FindUserResponse;
import com.lorvidex.connectcore.actions.GetMasterDataRequest;
import com.lorvidex.connectcore.actions.GetMasterDataResponse;
import com.lorvidex.connectcore.actions.GetUserRequest;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.ResetPasswordRequest;
import com.lorvidex.connectcore.actions.ResetPasswordResponse;
import com.lorvidex.connectcore.actions.SubscribeRequest;
import com.lorvidex.connectcore.actions.SubscribeResponse;
import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.connectcore.actions.UpdateUserResponse;
import com.lorvidex.connectcore.configuration.ConnectConfiguration;
import com.lorvidex.connectcore.interceptor.LoadProxyInterceptor;
import com.lorvidex.connectcore.interceptor.ProxyKeysRepository;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connectcore.scv.model.Consents;
import com.lorvidex.connectcore.scv.request.CreateAccountRequest;
import com.lorvidex.connectcore.scv.request.CreateSubscriptionRequest;
import com.lorvidex.connectcore.scv.request.GenericLookUpRequest;
import com.lorvidex.connectcore.scv.request.LookUpAccountRequest;
import com.lorvidex.connectcore.scv.request.LookUpMasterDataRequest;
import com.lorvidex.connectcore.scv.request.UpdateAccountRequest;
import com.lorvidex.connectcore.token.Token;
import com.lorvidex.connectcore.user.UserService;
import com.lorvidex.injection.ValueInjector;

import java.io.IOException;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor.Level;

import retrofit2.Response;

public class SCVUserService extends BaseSCVService implements UserService {

    /**
     * Name of the SharedPreferences file shared by two paths: PersistentBuilder writes settings to
     * it, and Builder.build reads fallbacks from it through PreferencesConfigSource.
     */
    public static final String CONNECT_PREFS = "connect_prefs";
    public static final String USER_EMAIL = "user_email";
    
    private static final String TAG = SCVUserService.class.getSimpleName();

    private Context mContext;
    private String mClientId;
    private String mLegalEntity;
    private String mCountryOfSite;
    private Environment mEnvironment;
    private Proxy mProxy;
    private String mAccessTokenManagerId;
    private Level mLoggingLevel;
    private String mLoginActivity;
    private AuthHeaderInterceptor mAuthInterceptor;
    /**
     * Replaced on every buildScvApi call, so a reference taken earlier from getSCVApi keeps
     * pointing at the old client and misses later interceptor changes.
     */
    private ScvApi mSCVApi;
    /**
     * Set to null by removeLoadProxy; after that, rebuilds leave this interceptor off the client
     * and register no key listener.
     */
    private LoadProxyInterceptor mLoadProxyInterceptor;
    private ProxyKeysRepository mKeysRepository;
    private int mConnectionTimeout;
    private int mSocketTimeout;
    private String mNewsLetterLanguage;
    private String mNewsLetterDomain;
    /**
     * These two are not constructor parameters; Builder.build assigns them directly after
     * construction.
     */
    private String mCrmPushAppId;
    private String mCrmPushAppKey;

    public ScvApi getSCVApi() {
        return mSCVApi;
    }

    private SCVUserService(Context context,
                           String clientId,
                           String countryOfSite,
                           Environment environment,
                           Level loggingLevel,
                           String accessTokenManagerId,
                           String loginActivity,
                           Proxy proxy,
                           String legalEntity,
                           LoadProxyInterceptor loadProxyInterceptor,
                           ProxyKeysRepository keysRepository,
                           int connectionTimeout,
                           int socketTimeout,
                           String newsLetterDomain,
                           String newsLetterLanguage,
                           AuthHeaderInterceptor authInterceptor,
                           String sourceId) {

        // The source id goes only to the base class; every other setting is kept in this class's
        // fields.
        super(sourceId);

        this.mContext = context;
        this.mProxy = proxy;
        this.mClientId = clientId;
        this.mLegalEntity = legalEntity;
        this.mCountryOfSite = countryOfSite;
        this.mEnvironment = environment;
        this.mAccessTokenManagerId = accessTokenManagerId;
        // A null level becomes Level.NONE. For example, a Builder with no logging level and no
        // stored level passes null here, and the client is built without HTTP logging.
        this.mLoggingLevel = loggingLevel == null ? Level.NONE : loggingLevel;
        this.mLoginActivity = loginActivity;
        this.mLoadProxyInterceptor = loadProxyInterceptor;
        this.mKeysRepository = keysRepository;
        this.mConnectionTimeout = connectionTimeout;
        this.mSocketTimeout = socketTimeout;
        this.mAuthInterceptor = authInterceptor;
        this.mNewsLetterDomain = newsLetterDomain;
        this.mNewsLetterLanguage = newsLetterLanguage;
        // Must run last, because the factory reads the fields assigned above.
        buildScvApi();
    }

    /**
     * Builds a fresh client from the current fields. It runs from the constructor,
     * setAuthHeaderInterceptor and removeLoadProxy, and each run replaces the whole client rather
     * than patching it.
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
                .build().api();

        // The listener is set again on each rebuild while the interceptor is present, so both
        // callbacks always act on this service's current repository.
        if (mLoadProxyInterceptor != null) {
            mLoadProxyInterceptor.setListener(new LoadProxyInterceptor.LoadProxyInterceptorListener() {
                @Override
                public void onKeysChanged(String appId, String appKey) {
                    // Keys reported by the interceptor are saved only when a repository was
                    // supplied to the Builder; otherwise they are dropped.
                    if (mKeysRepository != null) {
                        mKeysRepository.save(appId, appKey);
                    }
                }

                @Override
                public void onKeysEndpointUnavailable() {
                    // Loss of the keys endpoint clears the stored keys and rebuilds the client
                    // without the load-proxy interceptor. No listener is registered on that
                    // rebuild, so this fires at most once per interceptor.
                    removeLoadProxy();
                }
            });
        }
    }

    private void loggingLevel(Level loggingLevel) {
        this.mLoggingLevel = loggingLevel;
    }

    private void loginActivity(String loginActivity) {
        this.mLoginActivity = loginActivity;
    }

    private void proxy(Proxy proxy) {
        this.mProxy = proxy;
    }

    @Override
    public CreateUserResponse createUser(CreateUserRequest cur) throws ConnectException, IOException {
        // Runs before any request object is built, so a failing check sends nothing over the
        // network.
        checkSourceIdPresent(cur);
        CreateAccountRequest nur;
        // Both constructors take the source id, email and password. The fourth argument is the
        // minimum-age confirmation when the caller sent one, otherwise the date of birth.
        if (cur.getMinAgeConfirmation() != null){
            nur = new CreateAccountRequest(cur.getSourceId(), cur.getEmail(), cur.getPassword(), cur.getMinAgeConfirmation());
        }else{
            nur = new CreateAccountRequest(cur.getSourceId(), cur.getEmail(), cur.getPassword(), cur.getDateOfBirth());
        }
        nur.setFirstName(cur.getFirstName());
        nur.setLastName(cur.getLastName());
        nur.setConsumerAttributes(cur.getConsumerAttributes());
        // Date of birth is set again here even when the age-confirmation constructor was used, so
        // the request carries both values whenever the caller gave both.
        nur.setDateOfBirth(cur.getDateOfBirth());
        nur.setMobileNumber(cur.getMobileNumber());
        // The access token manager id comes from the Builder, where it is mandatory, not from the
        // caller's request.
        nur.setAccessTokenManagerId(mAccessTokenManagerId);
        nur.setScope(cur.getScope());
        nur.setLoyalty(cur.getLoyalty());
        nur.setConsents(cur.getConsents());
        nur.setGender(cur.getGender());
        nur.setHeight(cur.getHeight());
        nur.setWeight(cur.getWeight());
        Response response = mSCVApi.createAccount(nur).execute();
        if (!response.isSuccessful()){
            throw new ConnectScvException(response);
        }
        return toResponse(CreateUserResponse.class, response);
    }

    @Override
    public FindUserResponse findUser(FindUserRequest fur) throws ConnectException, IOException {
        checkSourceIdPresent(fur);
        Response response;
        if (!Strings.isEmpty(fur.getEmail())){
            response = mSCVApi.genericLookup(new GenericLookUpRequest(mLegalEntity, fur.getSourceId()).setEmail(fur.getEmail())).execute();
        }else if (!Strings.isEmpty(fur.getMobileNumber())){
            response = mSCVApi.genericLookup(new GenericLookUpRequest(mLegalEntity, fur.getSourceId()).setMobilenumber(fur.getMobileNumber())).execute();
        }else{
            //no email&mobileNumber
            throw new ConnectScvException(400
                    , "Missing email or mobile number"
                    , "No email or mobile number where indicated in the request");
        }
        if (!response.isSuccessful()){
            throw new ConnectScvException(response);
        }
        return toResponse(FindUserResponse.class, response);
    }

    @Override
    public UpdateUserResponse updateUser(UpdateUserRequest uur, Token token) throws ConnectException, IOException {
        checkSourceIdPresent(uur);
        // The action name selects the profile-update operation on the SCV side, and the same
        // request also carries the password change below.
        UpdateAccountRequest uar = new UpdateAccountRequest(uur.getSourceId(), "UPDATEPROFILE"); //Updateprofile action
        uar.setEmail(uur.getEmail());
        uar.setFirstName(uur.getFirstName());
        uar.setLastName(uur.getLastName());
        uar.setAddresses(uur.getAddresses());
        uar.setLoyalty(uur.getLoyalty());
        uar.setConsumerAttributes(uur.getConsumerAttributes());
        uar.setSubscriptions(uur.getSubscriptions());
        uar.setWeight(uur.getWeight());
        uar.setHeight(uur.getHeight());
        uar.setGender(uur.getGender());
        // Newsletter fields are sent only when both domain and language were configured. With just
        // one of them set, the request carries no newsletter domain, language or topics.
        if (!Strings.isEmpty(mNewsLetterDomain) && !Strings.isEmpty(mNewsLetterLanguage)){
            uar.setNewsletterDomain(mNewsLetterDomain);
            uar.setNewsletterLanguage(mNewsLetterLanguage);
            uar.setNewsletterTopics(uur.getNewsletterTopics());
        }
        if (uur.getGender() != null){
            uar.setGender(uur.getGender());
        }
        if (uur.getDateOfBith() != null){
            // A new formatter per call keeps SimpleDateFormat instances, which are not
            // thread-safe, out of shared state. It formats in the device's default time zone, so a
            // Date for 5 March 1990 local time becomes "1990-03-05".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            sdf.setLenient(false);
            uar.setDateOfBirth(sdf.format(uur.getDateOfBith()));
        }
        uar.setOldPassword(uur.getOldPassword());
        uar.setNewPassword(uur.getNewPassword());
        // Unlike create and find, this call is authorised by the token the caller passes in.
        Response response = mSCVApi.updateAccount(uar, token).execute();
        if (!response.isSuccessful()){
            throw new ConnectScvException(response);
        }
        return toResponse(UpdateUserResponse.class, response);
    }

    @Override
    public GetUserResponse getUser(GetUserRequest gur) throws ConnectException, IOException {
        checkSourceIdPresent(gur);
        LookUpAccountRequest lar = new LookUpAccountRequest(gur.getSourceId());
        // All four include flags are always on, so the lookup returns personal, loyalty, social
        // application and address data in one call.
        lar.setIncludePersonalInformation(true);
        lar.setIncludeLoyaltyInformation(true);
        lar.setIncludeSocialApplication(true);
        lar.setIncludeAddresses(true);
        lar.setContryOfSite(mCountryOfSite);
        // Newsletter subscriptions are requested under the same rule as in updateUser: both the
        // domain and the language must be non-empty.
        if (!Strings.isEmpty(mNewsLetterDomain) && !Strings.isEmpty(mNewsLetterLanguage)){
            lar.setIncludeNewsletterSubscriptions(true);
            lar.setNewsletterDomain(mNewsLetterDomain);
            lar.setNewsletterLanguage(mNewsLetterLanguage);
        }
        Response response = mSCVApi.lookUpAccount(lar, gur.getToken()).execute();
        if (!response.isSuccessful()){
            throw new ConnectScvException(response);
        }
        // This builds the response directly from the body rather than through toResponse, then
        // attaches the raw response in the same way.
        GetUserResponse getUserResponse = new ValueInjector().instantiate(GetUserResponse.class, response.body());
        getUserResponse.setResponse(response);
        return getUserResponse;
    }

    @Override
    public SubscribeResponse subscribeUser(SubscribeRequest sub) throws ConnectException, IOException {
        checkSourceIdPresent(sub);
        // The request always carries exactly one consent, "AMF", marked as given and tagged with
        // the caller's consent version.
        Consents consents = new Consents();
        consents.add(new Consent("AMF", true, sub.getConsentVersion()));
        CreateSubscriptionRequest scsb = CreateSubscriptionRequest.createForEmail(sub.getSourceId(),sub.getEmail());
        scsb.setEmailDetails(sub.getEmailDetails());
        scsb.setNewsletterTypeId(sub.getNewsletterTypeId());
        scsb.setMinAgeConfirmation(sub.getMinAgeConfirmation());
        scsb.setConsents(consents);
        // There is no separate success check here; toResponse throws ConnectScvException for a
        // non-success response, so failures surface the same way as in the other operations.
        return toResponse(SubscribeResponse.class
                        , mSCVApi.createSubscription(scsb).execute());
    }

    @Override
    public GetMasterDataResponse getMasterData(GetMasterDataRequest request) throws ConnectException, IOException {
        checkSourceIdPresent(request);
        // If the type matches no case, this default request is sent, with a null type and null
        // criteria.
        LookUpMasterDataRequest lmdr = new LookUpMasterDataRequest(request.getSourceId(), null, null);

        // Switching on a String throws NullPointerException when getMasterDataType returns null.
        // Matching is case-sensitive, so "country" falls to the default while "Country" sends type
        // "Country" with the caller's criteria.
        switch (request.getMasterDataType()) {
            case "Newsletters":
                lmdr = new LookUpMasterDataRequest(request.getSourceId(), "Newsletters", request.getCriteria());
                break;
            case "Country":
                lmdr = new LookUpMasterDataRequest(request.getSourceId(), "Country", request.getCriteria());
                break;
            case "ConsentVersion":
                lmdr = new LookUpMasterDataRequest(request.getSourceId(), "ConsentVersion", request.getCriteria());
                break;
            default:
                break;
        }
        Response response = mSCVApi.lookUpMasterData(lmdr).execute();
        if (!response.isSuccessful()) {
            throw new ConnectScvException(response);
        }
        return toResponse(GetMasterDataResponse.class, response);
    }

    @Override
    public void setAuthHeaderInterceptor(AuthHeaderInterceptor authInterceptor) {
        this.mAuthInterceptor = authInterceptor;
        buildScvApi();
    }

    @Override
    public ResetPasswordResponse resetPassword(ResetPasswordRequest request) throws IOException, ConnectException {
        checkSourceIdPresent(request);
        // This is fully qualified because the imported ResetPasswordRequest is the connect-layer
        // type this method receives.
        com.lorvidex.connectcore.scv.request.ResetPasswordRequest resReq = new com.lorvidex.connectcore.scv.request.ResetPasswordRequest(request.getSourceId(), request.getNewPassword(), request.getResetPasswordToken());
        // As in createUser, the Builder's access token manager id is attached, not a value from
        // the caller.
        resReq.setAccessTokenManagerId(mAccessTokenManagerId);
        Response response = mSCVApi.resetPassword(resReq).execute();
        if (!response.isSuccessful()){
            throw new ConnectScvException(response);
        }
        return toResponse(ResetPasswordResponse.class, response);
    }

    /**
     * Collects at most one constructor argument, the response body, and lets ValueInjector build
     * the requested type from it. A non-success response throws here even if the caller did not
     * check it. A null response produces an instance built from no arguments, with a null response
     * attached.
     */
    private <T extends ConnectResponse> T toResponse(Class<T> classz, Response response) throws ConnectException {
        List<Object> responses = new ArrayList<>();
        if (response != null) {
            if (!response.isSuccessful()) {
                throw new ConnectScvException(response);
            }
            responses.add(response.body());
        }
        T apiResponse = new ValueInjector().instantiate(classz, responses.toArray(new Object[responses.size()]));
        apiResponse.setResponse(response);
        return apiResponse;
    }

    /**
     * Public so that callers can drop the load proxy too, not only the listener. Stored keys are
     * cleared before the rebuild, so a later build cannot pick up keys from the removed proxy.
     */
    public void removeLoadProxy() {
        if (mKeysRepository != null) {
            mKeysRepository.clear();
        }
        mLoadProxyInterceptor = null;
        buildScvApi();
    }

    public String getClientId() {
        return mClientId;
    }

    public String getCountryOfSite() {
        return mCountryOfSite;
    }

    public Environment getEnvironment() {
        return mEnvironment;
    }

    /**
     * Builder variant that saves its settings before building, so a later plain Builder with fewer
     * setters can still produce a working service from the stored values.
     */
    public static class PersistentBuilder extends Builder{

        /**
         * Creates a Builder with mandatory parameters
         *
         * @param context a Context instance
         */
        public PersistentBuilder(Context context) {
            super(context);
        }

        /**
         * Creates the Api instance with the given parameters, storing them into SharedPreferences
         *
         * @return a SCVUserService instance
         */
        @Override
        public SCVUserService build() {
            // This writes to the same connect_prefs file that super.build reads its fallbacks
            // from.
            SharedPreferences preferences = mContext.getSharedPreferences(CONNECT_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // Only non-empty or non-null values are written, so an unset field never wipes a
            // stored value. Just these seven settings are saved; the access token manager id,
            // source id, legal entity, newsletter settings, proxy, timeouts and interceptors are
            // not.
            if (!Strings.isEmpty(mClientId)) {
                ConnectConfiguration.putClientId(mClientId, editor);
            }
            if (!Strings.isEmpty(mCountryOfSite)) {
                ConnectConfiguration.putCountryOfSite(mCountryOfSite, editor);
            }
            if (mEnvironment != null) {
                ConnectConfiguration.putEnvironment(mEnvironment, editor);
            }
            if (mLoggingLevel != null) {
                ConnectConfiguration.putLoggingLevel(mLoggingLevel, editor);
            }
            if (!Strings.isEmpty(mLoginActivity)) {
                ConnectConfiguration.putLoginActivityName(mLoginActivity, editor);
            }
            if (!Strings.isEmpty(mCrmPushAppId)) {
                ConnectConfiguration.putCrmPushAppId(mCrmPushAppId, editor);
            }
            if (!Strings.isEmpty(mCrmPushAppKey)) {
                ConnectConfiguration.putCrmPushAppKey(mCrmPushAppKey, editor);
            }
            // commit writes synchronously, so the values are on disk before super.build reads the
            // same file.
            editor.commit();
            return super.build();
        }
    }

    public static class Builder {

        protected Context mContext;
        protected String mClientId;
        protected String mCountryOfSite;
        protected Environment mEnvironment;
        protected String mLoginActivity;
        protected Level mLoggingLevel;
        protected String mAccessTokenManager;
        protected String mLegalEntity;
        protected String mCrmPushAppId;
        protected String mCrmPushAppKey;
        protected String mNewsLetterDomain;
        protected String mNewsLetterLanguage;
        /**
         * The fields from here down are private, so PersistentBuilder cannot read or persist them.
         */
        private String mSourceId;
        private Proxy mProxy;
        private LoadProxyInterceptor mLoadProxyInterceptor;
        private ProxyKeysRepository mKeysRepository;
        /**
         * Both timeouts stay 0 unless their setters are called, and they reach the factory
         * unchanged.
         */
        private int mConnectionTimeout;
        private AuthHeaderInterceptor mAuthHeaderInterceptor;
        private int mSocketTimeout;

        /**
         * Creates a Builder with mandatory parameters
         *
         * @param context a Context instance
         */
        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setClientId(String clientId) {
            this.mClientId = clientId;
            return this;
        }

        public Builder setCountryOfSite(String countryOfSite) {
            this.mCountryOfSite = countryOfSite;
            return this;
        }

        public Builder setCrmPushAppId(String crmPushAppId) {
            this.mCrmPushAppId = crmPushAppId;
            return this;
        }

        public Builder setCrmPushAppKey(String crmPushAppKey) {
            this.mCrmPushAppKey = crmPushAppKey;
            return this;
        }

        public Builder setLegalEntity(String legalEntity) {
            this.mLegalEntity = legalEntity;
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            this.mEnvironment = environment;
            return this;
        }

        public Builder setLoggingLevel(Level loggingLevel) {
            this.mLoggingLevel = loggingLevel;
            return this;
        }

        public Builder setLoginActivity(String loginActivity) {
            this.mLoginActivity = loginActivity;
            return this;
        }

        /**
         * Sets the app specific AccessTokenManagerId.
         *
         * @param accessTokenManagerId the app AccessTokenManagerId
         * @return the builder reference
         */
        public Builder setAccessTokenManager(String accessTokenManagerId) {
            this.mAccessTokenManager = accessTokenManagerId;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            this.mSourceId = sourceId;
            return this;
        }

        public Builder setProxy(Proxy proxy) {
            this.mProxy = proxy;
            return this;
        }

        public Builder setNewsletterDomain(String domain) {
            this.mNewsLetterDomain = domain;
            return this;
        }

        public Builder setNewsletterLanguage(String language) {
            this.mNewsLetterLanguage = language;
            return this;
        }

        /**
         * Creates the Api instance with the given parameters
         *
         * @return a SCVUserService instance
         */
        public SCVUserService build() {
            ConnectConfiguration connectConfiguration = new ConnectConfiguration(new PreferencesConfigSource(
                    mContext, CONNECT_PREFS));

            // Client id, country of site and environment fall back to stored values first, and are
            // only rejected if they are still missing afterwards. A Builder without setClientId
            // therefore works when connect_prefs already holds a client id.
            if (Strings.isEmpty(mClientId)) {
                mClientId = connectConfiguration.getClientIdOrEmptyString();
            }
            if (Strings.isEmpty(mCountryOfSite)) {
                mCountryOfSite = connectConfiguration.getCountryOfSiteOrEmptyString();
            }
            if (mEnvironment == null) {
                mEnvironment = connectConfiguration.getEnvironment(null);
            }

            // Required stuff checking:
            if (Strings.isEmpty(mClientId)) {
                throw new IllegalStateException("Missing mandatory parameter: clientId");
            }
            if (Strings.isEmpty(mCountryOfSite)) {
                throw new IllegalStateException("Missing mandatory parameter: countryOfSite");
            }
            if (mEnvironment == null) {
                throw new IllegalStateException("Missing mandatory parameter: environment");
            }
            // The access token manager id has no stored fallback, so every Builder must set it
            // explicitly or build fails here.
            if (Strings.isEmpty(mAccessTokenManager)) {
                throw new IllegalStateException("Missing mandatory parameter: accessTokenManagerId");
            }
            // The optional settings below are looked up only after the mandatory checks pass. Any
            // of them may still end up empty or null; a null logging level becomes Level.NONE in
            // the constructor.
            if (mLoggingLevel == null) {
                mLoggingLevel = connectConfiguration.getLoggingLevel();
            }
            if (Strings.isEmpty(mLoginActivity)) {
                mLoginActivity = connectConfiguration.getLoginActivityName();
            }
            if (Strings.isEmpty(mCrmPushAppId)) {
                mCrmPushAppId = connectConfiguration.getCrmPushAppId();
            }
            if (Strings.isEmpty(mCrmPushAppKey)) {
                mCrmPushAppKey = connectConfiguration.getCrmPushAppKey();
            }
            if (Strings.isEmpty(mNewsLetterDomain)){
                mNewsLetterDomain = connectConfiguration.getNewsletterDomain();
            }
            if (Strings.isEmpty(mNewsLetterLanguage)){
                mNewsLetterLanguage = connectConfiguration.getNewsletterLanguage();
            }
            SCVUserService scvUserService = new SCVUserService(mContext,
                    mClientId,
                    mCountryOfSite,
                    mEnvironment,
                    mLoggingLevel,
                    mAccessTokenManager,
                    mLoginActivity,
                    mProxy,
                    mLegalEntity,
                    mLoadProxyInterceptor,
                    mKeysRepository,
                    mConnectionTimeout,
                    mSocketTimeout,
                    mNewsLetterDomain,
                    mNewsLetterLanguage,
                    mAuthHeaderInterceptor,
                    mSourceId);
            // The CRM push keys are copied onto the instance after construction; the constructor
            // never sees them.
            scvUserService.mCrmPushAppId = mCrmPushAppId;
            scvUserService.mCrmPushAppKey = mCrmPushAppKey;

            return scvUserService;
        }

        public Builder setLoadProxyInterceptor(LoadProxyInterceptor interceptor){
            mLoadProxyInterceptor = interceptor;
            return this;
        }

        public Builder setRepositoryKeys(ProxyKeysRepository repository){
            mKeysRepository = repository;
            return this;
        }

        public Builder setAuthHeaderInterceptor(AuthHeaderInterceptor interceptor){
            mAuthHeaderInterceptor = interceptor;
            return this;
        }

        public Builder setSocketTimeout(int socketTimeout) {
            this.mSocketTimeout = socketTimeout;
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.mConnectionTimeout = connectionTimeout;
            return this;
        }
    }

}
