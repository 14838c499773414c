package com.lorvidex.connectcore;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.lorvidex.common.config.PreferencesConfigSource;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.actions.ConnectAction;
import com.lorvidex.connectcore.actions.CreateUser;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUser;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.FindUserResponse;
import com.lorvidex.connectcore.actions.GetMasterData;
import com.lorvidex.connectcore.actions.GetMasterDataRequest;
import com.lorvidex.connectcore.actions.GetMasterDataResponse;
import com.lorvidex.connectcore.actions.GetUser;
import com.lorvidex.connectcore.actions.GetUserRequest;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.Login;
import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.LogoutAction;
import com.lorvidex.connectcore.actions.RefreshToken;
import com.lorvidex.connectcore.actions.ResetPassword;
import com.lorvidex.connectcore.actions.ResetPasswordRequest;
import com.lorvidex.connectcore.actions.SocialLogin;
import com.lorvidex.connectcore.actions.SocialLoginRequest;
import com.lorvidex.connectcore.actions.SubscribeRequest;
import com.lorvidex.connectcore.actions.SubscribeUser;
import com.lorvidex.connectcore.actions.UpdateUser;
import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.connectcore.actions.UpdateUserResponse;
import com.lorvidex.connectcore.auth.AuthService;
import com.lorvidex.connectcore.auth.AuthenticationException;
import com.lorvidex.connectcore.auth.LoginStatusListener;
import com.lorvidex.connectcore.auth.SessionData;
import com.lorvidex.connectcore.auth.android.AccountAuthenticator;
import com.lorvidex.connectcore.auth.cloud.CloudAuthService;
import com.lorvidex.connectcore.auth.scv.SCVAuthService;
import com.lorvidex.connectcore.cloud.CloudUserService;
import com.lorvidex.connectcore.configuration.ConnectConfiguration;
import com.lorvidex.connectcore.configuration.ServiceHosts;
import com.lorvidex.connectcore.interceptor.LoadProxyInterceptor;
import com.lorvidex.connectcore.interceptor.ProxyKeysRepository;
import com.lorvidex.connectcore.pingfederate.Tokens;
import com.lorvidex.connectcore.push.PushNotifications;
import com.lorvidex.connectcore.scv.AuthHeaderInterceptor;
import com.lorvidex.connectcore.scv.SCVUserService;
import com.lorvidex.connectcore.scv.action.HandleResetPassword;
import com.lorvidex.connectcore.scv.request.HandleResetPasswordRequest;
import com.lorvidex.connectcore.social.SocialNetwork;
import com.lorvidex.connectcore.token.AndroidTokenRepository;
import com.lorvidex.connectcore.token.Token;
import com.lorvidex.connectcore.token.TokenRepository;
import com.lorvidex.connectcore.user.AndroidUserRepository;
import com.lorvidex.connectcore.user.User;
import com.lorvidex.connectcore.user.UserRepository;
import com.lorvidex.connectcore.user.UserService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.Proxy;
import java.util.regex.Pattern;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Convenience wrapper for configuring services and executing actions.
 *
 * <p>If you want to know more about the actual API capabilities and usage please look at
 * {@link UserService}
 */

public class Connect implements GetUser.UserDataListener, LoginStatusListener{

  /**
  * Shared preferences name used for the configuration and the load proxy keys.
  */
  public static final String CONNECT_PREFS = "connect_prefs";

  /**
   * Custom field to indicate the new accounts have the "mainAccount" value set to true.
   */
  public static final String MAIN_ACCOUNT_TRUE = "mainAccount_true";

  /**
   * Custom field to indicate the new accounts have the "mainAccount" value set to false.
   */
  public static final String MAIN_ACCOUNT_FALSE = "mainAccount_false";

  /**
   * Access token manager types: JWT or by reference.
   */
  public static final String ACCESS_TOKEN_MANAGER_JWT = "jwt";
  public static final String ACCESS_TOKEN_MANAGER_REF = "ref";

  /**
   * SOURCE retention means nothing checks the value at run time, so any string is accepted.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface AccessTokenManager {
  }

  /**
   * Service types:
   * SERVICE_CLOUD.
   * SERVICE_SCV.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ServiceType {
  }

  /**
   * The service type is validated only against these values in build(). -1 means it has not been
   * chosen yet.
   */
  public static final int SERVICE_UNDEFINED = -1;
  public static final int SERVICE_CLOUD = 0;
  public static final int SERVICE_SCV = 1;

  /**
   * This same key is written both by user data loading and by social login.
   */
  private static final String USER_DATA_AVATAR_URL = "avatar_url";
  /**
   * This delimiter is also a regex metacharacter, so getSplittedEmail must quote it.
   */
  private static final String DELIMITER = "|";
  private UserService mUserService;
  private AuthService mAuthService;
  private UserRepository mUserRepo;
  private TokenRepository mTokenRepo;
  private String mClientId;
  private String mCountryOfsite;
  private static final String TAG = "Connect";

  public Connect(String clientId, String countryOfsite, UserService userService,
                 AuthService authService,
                 UserRepository userRepository, TokenRepository tokenRepository) {
    mUserService = userService;
    mAuthService = authService;
    mUserRepo = userRepository;
    mTokenRepo = tokenRepository;
    mClientId = clientId;
    mCountryOfsite = countryOfsite;
    // Every Connect installs an AuthHeaderInterceptor bound to itself on the user service it
    // wraps.
    mUserService.setAuthHeaderInterceptor(new AuthHeaderInterceptor(this));
  }

  public UserRepository users() {
    return mUserRepo;
  }

  public void associateUserWithPushChannel(PushNotifications registrationResult)
      throws AuthenticationException {
    //not implemented
  }

  public void disassociateUserFromPushChannel(PushNotifications pushNotifications) {
    //not implemented
  }

  /**
   * Using this method you can consult with SCV a new password for the user.
   *
   * @param request containing information to consult a new password.
   * @return an object representing the action.
   * @see HandleResetPassword
   */
  public HandleResetPassword handleResetPassword(HandleResetPasswordRequest request) {
    try {
      // A non-SCV service fails the cast with ClassCastException. That exception, and any other
      // thrown while building the action, is rethrown as UnsupportedOperationException.
      SCVUserService scvUserService = (SCVUserService) mUserService;
      return new HandleResetPassword(scvUserService.getSCVApi(), request);
    } catch (Exception e) {
      throw new UnsupportedOperationException("This method call is only supported "
          + "using SCV service. Please change your configuration.");
    }
  }

  public ResetPassword resetPassword(ResetPasswordRequest request) {
    // This is checked with instanceof rather than a cast, so the failure here is a plain
    // RuntimeException, not UnsupportedOperationException.
    if( !(mUserService instanceof SCVUserService)){
      throw new RuntimeException("This method call is only supported using SCV service. " +
          "Please change your configuration.");
    } else {
      return new ResetPassword(mUserService, request).withInternalListener(this);
    }
  }


  /**
   * The create user method allows you to register a new user in the service.
   *
   * @param request contains all data for create the user
   * @see CreateUser
   */
  public ConnectAction<CreateUserResponse> createUser(CreateUserRequest request) {
    return new CreateUser(mUserService, request, this);
  }

  /**
   * Using this method you can find an user.
   *
   * @param request Object containing data to find the user
   * @return an object representing the action
   * @see FindUser
   */
  public ConnectAction<FindUserResponse> findUser(FindUserRequest request) {
    return new FindUser(mUserService, request);
  }

  /**
   * Using this method you will be able to update the logged user.
   * The remote service requires an accessToken to identify a user.
   *
   * @param updateRequest Object containing data to update the user
   * @see UpdateUser
   */
  public ConnectAction<UpdateUserResponse> updateUser(UpdateUserRequest updateRequest) {
    // The active user is read when the action is created, not when it runs. Logging in another
    // user afterwards does not change which user this action updates.
    return new UpdateUser(mUserService, mUserRepo.getActiveUser(), mTokenRepo, updateRequest);
  }

  /**
   * Using this method you can obtain information about the logged user,
   * using the stored token of the active user.
   *
   * @return ConnectAction to be executed and will return a {@link GetUserResponse} object.
   */
  public ConnectAction<GetUserResponse> getUser() {
    GetUserRequest request = new GetUserRequest();
    // The token is looked up once, at creation time, for whichever user is active then.
    request.setToken(mTokenRepo.getTokenForUser(mUserRepo.getActiveUser()));
    return getUser(request);
  }


  /**
   * Using this method you can obtain information about the logged user.
   *
   * @param request contains the access token of the user.
   * @return ConnectAction to be executed and will return a {@link GetUserResponse} object.
   * @see GetUser
   */
  public ConnectAction<GetUserResponse> getUser(GetUserRequest request) {
    // Passing this as the listener makes a successful load store the social avatar URL on the
    // active user.
    return new GetUser(mUserService, request, this);
  }

  @Override
  public void onUserDataLoaded(GetUserResponse response) {
    // The active user is read when the response arrives, not when the request was built.
    mUserRepo.putExtraDataForUser(mUserRepo.getActiveUser(), USER_DATA_AVATAR_URL,
            response.getSocialAvatarURL());
  }

  @Override
  public void onUserLogged(String username,
                           String accessToken,
                           String refreshToken,
                           long expiresIn,
                           String scope) {
    // The username reported back may carry the "country|" prefix added in login(), so it is
    // stripped before the User is created. Users are therefore stored under the plain email for
    // both services.
    String userName = getSplittedEmail(username);
    User user = new User(userName);
    mUserRepo.save(user);
    // The user is saved and made active before the token is stored. SocialLoginListener relies on
    // this order, because setSocialData writes to whichever user is active after this method
    // returns.
    mUserRepo.setActiveUser(user);
    mTokenRepo.saveTokenForUser(new Token(accessToken, refreshToken, scope, expiresIn), user);
  }

  @Override
  public void onUserLoggedOut() {
  }

  @Override
  public void onError() {
    // This does nothing when there is no active user or no stored token. Otherwise the access
    // token and the refresh token are both removed.
    if (mUserRepo.getActiveUser() != null) {
      Token token = mTokenRepo.getTokenForUser(mUserRepo.getActiveUser());
      if (token != null) {
        // Drop the stored access and refresh tokens of the active user.
        mTokenRepo.removeToken(token);
        mTokenRepo.removeRefreshTokenForUser(mUserRepo.getActiveUser());
      }
    }
  }

  @Override
  public void onRefreshToken(Tokens tokens) {
    // The refreshed tokens are saved under whichever user is active when the refresh completes.
    User user = mUserRepo.getActiveUser();
    mTokenRepo
        .saveTokenForUser(new Token(tokens.getAccessToken(), tokens.getRefreshToken(),
                tokens.getTokenType(),
            tokens.getExpiration()), user);
  }

  /**
   * Using this method you can login in the service with social network data.
   *
   * @param socialNetwork SocialNetwork instance.
   * @param request       contains the user id from social network and its access token.
   * @return an object representing the action.
   * @see SocialLogin
   */
  public SocialLogin socialLogin(SocialNetwork socialNetwork, SocialLoginRequest request) {
    // Only the Cloud service is rejected, so any other UserService implementation is allowed
    // through.
    if (mUserService instanceof CloudUserService) {
      throw new UnsupportedOperationException("This method call is not supported on Cloud service."
          + " Please change your configuration.");
    }
    SocialLogin mSocialLogin = new SocialLogin(mCountryOfsite, mAuthService, request);
    // The wrapping listener calls onUserLogged first and only then sets the avatar URL, so the
    // avatar is stored on the newly active user.
    mSocialLogin.withInternalListener(new SocialLoginListener(socialNetwork, request
            .getSocialUserId()));
    return mSocialLogin;
  }

  private void setSocialData(SocialNetwork socialNetwork, String socialUserId) {
    mUserRepo.putExtraDataForUser(mUserRepo.getActiveUser(), USER_DATA_AVATAR_URL,
            socialNetwork.getAvatarUrl(socialUserId));
  }

  /**
   * Using this method you can login the user with email and password.
   * With the SCV service the email is combined with the country of site.
   *
   * @param loginRequest contains user email and password
   * @return an object representing the action.
   * @see Login
   */
  public Login login(LoginRequest loginRequest) {
    // The email is first reset to the plain user email, so only the SCV branch below sends the
    // country-prefixed form. This keeps a request from being prefixed twice if it is passed to
    // login() more than once.
    loginRequest.setEmail(loginRequest.getUserEmail());
    if (mUserService instanceof SCVUserService)
      loginRequest.setEmail(combineEmailCountryOfSite(mCountryOfsite, loginRequest.getUserEmail()));
    Login login = new Login(this.mAuthService, loginRequest);
    login.withInternalListener(this);
    return login;
  }

  /**
   * Using this method you can execute logout action to logout the logged user.
   *
   * @return an object representing the result of the operation.
   * @see LogoutAction
   */
  public LogoutAction logout() {
    return new LogoutAction(mUserRepo);
  }

  /**
   * Subscribes an user.
   * In case the service isn't a SCVUserService, a production one will be instantiated before the subscription.
   *
   * @param context          Context of the application
   * @param subscribeRequest the subscription request.
   * @return object representing the action
   */
  public SubscribeUser subscribeUser(Context context,SubscribeRequest subscribeRequest){
    if (mUserService instanceof SCVUserService)
      return new SubscribeUser(this.mUserService,subscribeRequest);
    else {
      // With any other service, a new production SCV user service is built on every call. It uses
      // the country of site given to this instance, which for Cloud is only what was set on the
      // builder and may be null.
      UserService scvUserService = new SCVUserService.Builder(context).
               setEnvironment(Environment.PRODUCTION).
               setClientId(mClientId).
               setCountryOfSite(mCountryOfsite).
               build();

    return new SubscribeUser(scvUserService, subscribeRequest);
    }
  }

  /**
   * Using this method you can obtain all the master data information available.
   * In case the service isn't a SCVUserService, a production one will be instantiated for the request.
   *
   * @param context              Context of the application
   * @param getMasterDataRequest the master data request.
   * @return ConnectAction to be executed and will return a {@link GetMasterDataResponse} object.
   */
  public ConnectAction<GetMasterDataResponse> getMastertData(Context context,GetMasterDataRequest getMasterDataRequest){
    if (mUserService instanceof SCVUserService)
      return new GetMasterData(this.mUserService,getMasterDataRequest);
    else {
      // The SCV service built here uses fixed strings for country of site and access token
      // manager. The result does not depend on those configured values.
      UserService scvUserService = new SCVUserService.Builder(context).
              setEnvironment(Environment.PRODUCTION).
              setClientId(mClientId).
              setCountryOfSite("not needed").
              setAccessTokenManager("not used").
              build();

      return new GetMasterData(scvUserService, getMasterDataRequest);
    }
  }


  /**
   * Using this method you can refresh the access token of the active user.
   * The auth service is only passed when using the SCV service.
   *
   * @return action to be executed to refresh the token.
   */
  public RefreshToken refreshAuthToken(){
    // The auth service is passed only for SCV, so with Cloud the RefreshToken action receives
    // null.
    if (mUserService instanceof SCVUserService)
      return new RefreshToken(this.mAuthService, mUserRepo.getActiveUser(), mTokenRepo);
    else
      return new RefreshToken(null, mUserRepo.getActiveUser(), mTokenRepo);
  }

  /**
   * Removes the load proxy of the SCV user and auth services.
   */
  public void removeLoadProxy() {
    // The user service is cast and its proxy removed before the auth service is cast. If only the
    // auth service is not SCV, the user service has already dropped its proxy when the exception
    // is thrown. Any exception from removeLoadProxy itself is reported with the same message.
    try {
      SCVUserService scvUserService = (SCVUserService) mUserService;
      scvUserService.removeLoadProxy();
      SCVAuthService scvAuthService = (SCVAuthService) mAuthService;
      scvAuthService.removeLoadProxy();
    } catch (Exception e) {
      throw new RuntimeException("This method call is only supported "
              + "using SCV service. Please change your configuration.");
    }
  }

  /** Retrieve the session which is composed by the TokenRepository and the UserRepository.
   * A token found under the obsolete account type is moved to the current account type.
   *
   * @return Returns instance of {@link SessionData}.
   *    Contains a {@link User} and a {@link Token}.
   */
  public SessionData getSession() {
    // getSession never returns null. When no token with an access token is found, it returns a
    // SessionData holding a null user and a null token. A user without an email is treated as
    // logged out.
    User user = users().getActiveUser();
    Token token = null;
    if (user != null && user.getEmail() != null) {

      if (mTokenRepo.getTokenForUser(user) != null
              && mTokenRepo.getTokenForUser(user).getAccessToken() != null) {
        token = mTokenRepo.getTokenForUser(user);
        return new SessionData(token, user);
      } else if (mTokenRepo.getTokenForObsoleteUser(user) != null
              && mTokenRepo.getTokenForObsoleteUser(user).getAccessToken() != null) {

        Log.d(TAG, "Found an account with obsolete account type, moving it to the new one account type");

        // This is a migration. The user under the obsolete account type is deleted and saved again
        // under the current one, and its token is copied across. The token is then read back from
        // the repository, so the caller gets it as stored under the new account type. Calling
        // getSession or isUserLoggedIn can therefore write to the account repositories.
        token = mTokenRepo.getTokenForObsoleteUser(user);

        mUserRepo.deleteObsolete(user);
        mUserRepo.save(user);
        mTokenRepo.saveTokenForUser(token, user);
        token = mTokenRepo.getTokenForUser(user);

        return new SessionData(token,user);
      }
    }
    return new SessionData(null,null);
  }

  /** Retrieve if user is logged in.
   *  Makes use of {@link Connect#getSession()}
   * @return true if user is logged, else return false.
   */
  public boolean isUserLoggedIn() {
    // Because getSession never returns null, a user is logged in exactly when a token with an
    // access token was found for the active user.
    final SessionData session = getSession();
    return session != null && session.getUser() != null;
  }




  /**
   * Helper class to build the Connect instance.
   *
   */
  public static class Builder {
    private String mClientId;
    private String mClientSecret;
    private String mCountryOfSite;
    private Environment mEnvironment;
    /**
     * SERVICE_UNDEFINED and the negative timeouts mean the value was not set, so build() takes it
     * from configuration. A timeout of 0 counts as explicitly set.
     */
    private int mServiceType = SERVICE_UNDEFINED;
    private String mAccountType;
    private String mAccountTypeObsolete;
    private String mLoginActivity;
    protected String mCrmPushAppId;
    protected String mCrmPushAppKey;
    UserService userService;
    private Context mContext;
    private HttpLoggingInterceptor.Level mLoggingLevel;
    private String mScope;
    private String mValidatorId;
    AuthService authService;
    private String mSCVProxyUrl;
    private String mPFProxyUrl;
    private String mLoadProxyAppId;
    private String mLoadProxyAppKey;
    private Proxy mProxy;
    private String mAccessTokenManagerId;
    private String mLegalEntity;
    private int mSocketTimeout = -1;
    private int mConnectionTimeout = -1;
    private String mSourceId;
    private boolean mIgnoreProxyIfGetKeysError;

    /**
     * This only takes effect when both load proxy URLs are non-empty, since otherwise no
     * interceptor is created.
     */
    public Builder setIgnoreProxyIfGetKeysError(boolean ignoreProxyIfGetKeysError) {
      mIgnoreProxyIfGetKeysError = ignoreProxyIfGetKeysError;
      return this;
    }

    /**
     * The source id is mandatory for both services. When it is empty it is read from
     * configuration, and build() fails if that is empty too.
     */
    public Builder setSourceId(String sourceId) {
      mSourceId = sourceId;
      return this;
    }

    public Builder(Context context) {
      mContext = context;
    }

    /**
     * Client id to identify the client app.
     *
     * @param clientId client id.
     * @return builder reference
     */
    public Builder setClientId(String clientId) {
      mClientId = clientId;
      return this;
    }

    /**
     * Only required by SCV implementations.
     *
     * @param legalEntity legal entity.
     * @return builder reference
     */
    public Builder setLegalEntity(String legalEntity) {
      mLegalEntity = legalEntity;
      return this;
    }

    /**
     * Client secret.
     * Only needed for CLOUD (SERVICE_CLOUD)
     *
     * @param clientSecret client secret
     * @return builder reference
     */
    public Builder setClientSecret(String clientSecret) {
      mClientSecret = clientSecret;
      return this;
    }

    /**
     * Service type to use.
     * Could be SERVICE_CLOUD or SERVICE_SCV
     *
     * @param service type
     * @return builder reference
     * @see ServiceType
     */
    public Builder setService(@ServiceType int service) {
      mServiceType = service;
      return this;
    }


    /**
     * The country code for the region
     *
     * @param countryOfSite The country code.
     * @return builder reference
     */
    public Builder setCountryOfSite(String countryOfSite) {
      mCountryOfSite = countryOfSite;
      return this;
    }

    /**
     * Select the environment of the store.
     *
     * @param environment environment type
     * @return builder set
     * @see Environment
     */
    public Builder setEnvironment(Environment environment) {
      mEnvironment = environment;
      return this;
    }


    /**
     * App id for using CRM Push services
     *
     * @return builder set
     */
    public Builder setCrmPushAppId(String crmPushAppId) {
      mCrmPushAppId = crmPushAppId;
      return this;
    }


    /**
     * App key for CRM Push services
     *
     * @return builder set
     */
    public Builder setCrmPushAppKey(String crmPushAppKey) {
      mCrmPushAppKey = crmPushAppKey;
      return this;
    }


    /**
     * Set loggin level of the executed requests and responses
     *
     * @return builder set
     */
    public Builder setLoggingLevel(HttpLoggingInterceptor.Level loggingLevel) {
      mLoggingLevel = loggingLevel;
      return this;
    }


    /**
     * Set login activity name
     *
     * @return builder set
     */
    public Builder setLoginActivity(String loginActivity) {
      mLoginActivity = loginActivity;
      return this;
    }


    /**
     * Validator Id used to identify users.
     *
     * @param validatorId user validator
     * @return builder set
     */
    public Builder setValidatorId(String validatorId) {
      mValidatorId = validatorId;
      return this;
    }


    /**
     * The scope passed to the SCV auth service.
     *
     * @param scope an authorization
     * @return builder set
     */
    public Builder setScope(String scope) {
      mScope = scope;
      return this;
    }


    /**
     * Sets the Load Proxy url; the keys are taken from the stored keys or the configuration.
     *
     * @param scvLoadProxyUrl Load Proxy url.
     * @param pfProxyUrl      pf Proxy url
     * @return builder set
     * @see #setLoadProxy(String, String, String, String)
     */
    public Builder setLoadProxy(String scvLoadProxyUrl, String pfProxyUrl) {
      // Passing null for id and key makes build() take them from the stored keys or the
      // configuration.
      return setLoadProxy(null, null, scvLoadProxyUrl, pfProxyUrl);
    }

    /**
     * Sets the Load Proxy url.
     *
     * @param loadProxyAppId  load proxy app id
     * @param loadProxyAppKey load proxy app key
     * @param scvLoadProxyUrl scv Load Proxy url.
     * @param pfProxyUrl      pf Proxy Url
     * @return builder set
     * @see #setLoadProxy(String, String)
     */
    public Builder setLoadProxy(String loadProxyAppId, String loadProxyAppKey,
                                String scvLoadProxyUrl, String pfProxyUrl) {
      this.mLoadProxyAppId = loadProxyAppId;
      this.mLoadProxyAppKey = loadProxyAppKey;
      this.mSCVProxyUrl = scvLoadProxyUrl;
      this.mPFProxyUrl = pfProxyUrl;
      return this;
    }

    /**
     * Sets the proxy.
     *
     * @param proxy proxy.
     * @return builder set
     */
    public Builder setProxy(Proxy proxy) {
      mProxy = proxy;
      return this;
    }

    /**
     * Set the account type identifier.
     *
     * @param accountType account type identifier
     * @return builder set
     */
    public Builder setAccountType(String accountType) {
      this.mAccountType = accountType;
      return this;
    }

    /**
     * Set the access token manager identifier, 'jwt' or 'ref'.
     * When not set, the configured value is used, defaulting to 'jwt'.
     *
     * @param accessTokenManagerId the access token manager id set by the developer.
     * @return builder set
     */
    public Builder setAccessTokenManagerId(@AccessTokenManager String accessTokenManagerId) {
      this.mAccessTokenManagerId = accessTokenManagerId;
      return this;
    }

    /**
     * Creates an instance using the parameters provided.
     *
     * @return Connect instance
     */
    public Connect build() {
      // Values set on the builder win. Null or empty ones are read from the "connect_prefs"
      // preferences, and a missing mandatory value raises IllegalStateException.
      PreferencesConfigSource configSource = new PreferencesConfigSource(mContext, CONNECT_PREFS);
      ConnectConfiguration configuration = new ConnectConfiguration(configSource);

      ServiceHosts.setServiceHost(configuration.getServiceHost());

      if (mServiceType == SERVICE_UNDEFINED) {
        mServiceType = configuration.getService();
        if (mServiceType == SERVICE_UNDEFINED) {
          throw new IllegalStateException(
              "Missing mandatory parameter: com.lorvidex.connect.service");
        }
      }

      // Calculate timeouts used to define retrofit service
      if (mSocketTimeout < 0) {
        mSocketTimeout = configuration.getSocketTimeout();
      }
      if (mConnectionTimeout < 0) {
        mConnectionTimeout = configuration.getConnectionTimeout();
      }

      // The client id is filled here but only checked further down. A missing environment or
      // account type is therefore reported before a missing client id.
      if (TextUtils.isEmpty(mClientId)) {
        mClientId = configuration.getClientIdOrEmptyString();
      }

      if (mEnvironment == null) {
        mEnvironment = configuration.getEnvironment(null);
        if (mEnvironment == null) {
          throw new IllegalStateException(
              "Missing mandatory parameter: com.lorvidex.connect.environment");
        }
      }

      if (TextUtils.isEmpty(mAccountType)) {
        mAccountType = configuration.getAccountTypeOrEmptyString();
        if (TextUtils.isEmpty(mAccountType)) {
          throw new IllegalStateException(
              "Missing mandatory parameter: com.lorvidex.connect.accountType");
        }
      }

      // The obsolete account type is optional and may stay empty. It is only used to find and
      // migrate old accounts in getSession.
      if (TextUtils.isEmpty(mAccountTypeObsolete)) {
        mAccountTypeObsolete = configuration.getObsoleteAccountTypeOrEmptyString();
      }

      if (TextUtils.isEmpty(mClientId)) {
        throw new IllegalStateException(
            "Missing mandatory parameter: com.lorvidex.connect.clientId");
      }

      if (TextUtils.isEmpty(mSourceId)) {
        mSourceId = configuration.getSourceId();
        if (TextUtils.isEmpty(mSourceId)) {
          throw new IllegalStateException(
              "Missing mandatory parameter: com.lorvidex.connect.sourceId");
        }
      }

      // This checks for null rather than empty, so an explicitly set empty id is kept. Otherwise
      // the configured value is used, with "jwt" as the default.
      if (mAccessTokenManagerId == null) {
        mAccessTokenManagerId =
            configuration.getAccessTokenManagerId(ACCESS_TOKEN_MANAGER_JWT);
      }

      if (mLoggingLevel == null) {
        mLoggingLevel = configuration.getLoggingLevel();
      }

      if (TextUtils.isEmpty(mLoginActivity)) {
        mLoginActivity = configuration.getLoginActivityName();
      }

      if (TextUtils.isEmpty(mCrmPushAppId)) {
        mCrmPushAppId = configuration.getCrmPushAppId();
      }

      if (TextUtils.isEmpty(mCrmPushAppKey)) {
        mCrmPushAppKey = configuration.getCrmPushAppKey();
      }

      if (TextUtils.isEmpty(mScope)) {
        mScope = configuration.getScope();
      }

      if (TextUtils.isEmpty(mValidatorId)) {
        mValidatorId = configuration.getValidatorId();
      }
      // This runs on every build() with the values resolved above, so every default it uses must
      // be filled in before this call.
      AccountAuthenticator
          .buildOptions(mClientId, mEnvironment, mLoginActivity, mAccessTokenManagerId,
                  SERVICE_SCV, mSocketTimeout, mConnectionTimeout);

      AndroidTokenRepository tokenRepo =
          new AndroidTokenRepository(mContext, mAccountType, mAccountTypeObsolete);

      // Cloud requires a client secret and SCV requires a legal entity. Any other service type
      // builds neither service, and the Connect constructor then calls into a user service that
      // was never set.
      if (mServiceType == SERVICE_CLOUD) {
        if (TextUtils.isEmpty(mClientSecret)) {
          mClientSecret = configuration.getClientSecretOrEmptyString();
        }

        if (TextUtils.isEmpty(mClientSecret)) {
          throw new IllegalStateException(
              "Missing mandatory parameter: com.lorvidex.connect.clientSecret");
        }
        userService = new CloudUserService.Builder(mContext).
            setClientId(mClientId)
            .setClientSecret(mClientSecret)
            .setLoggingLevel(mLoggingLevel)
            .setSocketTimeout(mSocketTimeout)
            .setConnectionTimeout(mConnectionTimeout)
            .build();
        authService = new CloudAuthService(mClientId, mValidatorId, mLoggingLevel, mContext,
                mConnectionTimeout, mSocketTimeout);
      } else if (mServiceType == SERVICE_SCV) {
        if (TextUtils.isEmpty(mLegalEntity)) {
          mLegalEntity = configuration.getLegalEntityOrEmptyString();
        }

        if (TextUtils.isEmpty(mLegalEntity)) {
          throw new IllegalStateException(
              "Missing mandatory parameter: com.lorvidex.connect.legalEntity");
        }


        // Country of site is resolved in this order: builder, configuration, SIM country, then
        // device locale.
        if (TextUtils.isEmpty(mCountryOfSite)) {
          mCountryOfSite = configuration.getCountryOfSiteOrEmptyString();
        }

        if (TextUtils.isEmpty(mCountryOfSite)) {
          mCountryOfSite = getCountry(mContext);
        }

        // The proxy keys are stored in the same preferences file that the configuration is read
        // from.
        ProxyKeysRepository keysRepo =
                new ProxyKeysRepository(mContext.getSharedPreferences(CONNECT_PREFS, Context.MODE_PRIVATE));

        LoadProxyInterceptor loadProxyInterceptorAS = null;
        LoadProxyInterceptor loadProxyInterceptorPF = null;

        // This checks for null rather than empty, so an explicitly empty URL skips the configured
        // one and disables the load proxy.
        if (mSCVProxyUrl == null) {
          mSCVProxyUrl = configuration.getScvLoadProxyUrlOrEmptyString();
        }

        if (mPFProxyUrl == null) {
          mPFProxyUrl = configuration.getPfLoadProxyUrlOrEmptyString();
        }

        // The load proxy is enabled only when both URLs are non-empty. Otherwise both interceptors
        // stay null and are passed on as null.
        if (!mSCVProxyUrl.isEmpty() && !mPFProxyUrl.isEmpty()) {
          // Stored keys, then configured keys, are used only when neither app id nor app key was
          // given. If only one of them was given, the other stays null.
          if (mLoadProxyAppKey == null && mLoadProxyAppId == null) {
            mLoadProxyAppId = keysRepo.getAppId();
            mLoadProxyAppKey = keysRepo.getAppKey();
          }

          if (mLoadProxyAppKey == null && mLoadProxyAppId == null) {
            mLoadProxyAppId = configuration.getLoadProxyAppId();
            mLoadProxyAppKey = configuration.getLoadProxyAppKey();
          }

          loadProxyInterceptorAS =
                  new LoadProxyInterceptor(mEnvironment, mClientId, mLoadProxyAppId,
                          mLoadProxyAppKey, mSCVProxyUrl, true, this.mIgnoreProxyIfGetKeysError);

          loadProxyInterceptorPF =
                  new LoadProxyInterceptor(mEnvironment, mClientId, mLoadProxyAppId,
                          mLoadProxyAppKey, mPFProxyUrl, true, this.mIgnoreProxyIfGetKeysError);

        }
        userService = new SCVUserService.Builder(mContext)
                .setClientId(mClientId)
                .setEnvironment(mEnvironment)
                .setCountryOfSite(mCountryOfSite)
                .setLoggingLevel(mLoggingLevel)
                .setAccessTokenManager(mAccessTokenManagerId)
                .setCrmPushAppId(mCrmPushAppId)
                .setCrmPushAppKey(mCrmPushAppKey)
                .setLoadProxyInterceptor(loadProxyInterceptorAS)
                .setLegalEntity(mLegalEntity)
                .setSocketTimeout(mSocketTimeout)
                .setConnectionTimeout(mConnectionTimeout)
                .setProxy(mProxy)
                .setRepositoryKeys(keysRepo)
                .setSourceId(mSourceId)
                .build();
        authService =
                new SCVAuthService(mEnvironment, mClientId, mAccessTokenManagerId, mProxy,
                        mValidatorId, mLoggingLevel, mScope, loadProxyInterceptorPF, mSocketTimeout,
                        mConnectionTimeout, keysRepo, mSourceId);
      }

      // For Cloud, the country of site is only what was set on the builder, because configuration
      // and device lookups happen only in the SCV branch.
      return new Connect(mClientId, mCountryOfSite, userService, authService,
              new AndroidUserRepository(mContext, mAccountType, mAccountTypeObsolete), tokenRepo);
    }

    private static String getCountry(Context context) {
      TelephonyManager tm =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      String countryCodeValue;

      // The SIM country is upper-cased, e.g. "de" becomes "DE". A blank SIM value or a missing
      // TelephonyManager falls back to the locale country, which itself may be empty.
      if (tm != null && !(countryCodeValue = tm.getSimCountryIso()).trim().equals("")) {
        return countryCodeValue.toUpperCase();
      } else {
        Configuration config = context.getResources().getConfiguration();
        return config.locale.getCountry();
      }
    }

    /**
     * Set the timeout used for each request.
     *
     * @param socketTimeout socket timeout
     */
    public Builder setSocketTimeout(int socketTimeout) {
      this.mSocketTimeout = socketTimeout;
      return this;
    }

    /**
     * Set the timeout used to connect.
     *
     * @param connectionTimeout connection timeout
     */
    public Builder setConnectionTimeout(int connectionTimeout) {
      this.mConnectionTimeout = connectionTimeout;
      return this;
    }
  }

  /**
   * Combines email address with the country of the site.
   *
   * @param countryOfSite country code of site.
   * @param email         email address.
   * @return combination.
   */
  private String combineEmailCountryOfSite(String countryOfSite,
                                           String email) {
    return countryOfSite + DELIMITER + email;
  }

  /**
   * Return the email address with the country of the site extracted.
   *
   * @param email email, possibly prefixed with the country of site
   * @return the email without the country of site
   */
  private String getSplittedEmail(String email) {
    return email.contains(DELIMITER) ? email.split(Pattern.quote(DELIMITER))[1]
        : email;
  }

  /**
   * Network listener.
   */
  private class SocialLoginListener implements LoginStatusListener {

    private SocialNetwork mSocialNetwork;
    private String mSocialUserId;

    SocialLoginListener(SocialNetwork socialNetwork, String socialUserId) {
      this.mSocialNetwork = socialNetwork;
      this.mSocialUserId = socialUserId;
    }

    @Override
    public void onUserLogged(String username,
                             String accessToken,
                             String refreshToken,
                             long expiresIn,
                             String scope) {
      Connect.this.onUserLogged(username, accessToken, refreshToken, expiresIn, scope);
      Connect.this.setSocialData(mSocialNetwork, mSocialUserId);
    }

    @Override
    public void onUserLoggedOut() {
      Connect.this.onUserLoggedOut();
    }

    @Override
    public void onError() {
      Connect.this.onError();
    }

    @Override
    public void onRefreshToken(Tokens tokens) {
    }
  }
}
