/*
 * Keeps one shared login session in memory, an adidasToken, a social token, a social email and a
 * UserInfo, and builds each account, social-link, lookup and master-data HTTP request around it.
 * The four session fields are static, so every instance reads and writes the same session. Login
 * methods post a form and store the parsed TokenModel. Most account and social methods first check
 * that the right token exists and throw NoTokenPresentException if not, then pass the token to the
 * request or place its access token in the request model. With saveOnFile or fromFile set, tokens
 * and user fields are also written to SecurePreferences under a key held in a platform KeyStore,
 * and getAdidasToken reloads them lazily after a restart.
 */
package com.lorvidex.sso_lib.oauth.requests;

import android.annotation.SuppressLint;
import android.content.Context;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.exceptions.NoTokenPresentException;
import com.lorvidex.sso_lib.models.CreateAndLinkAccountRequestModel;
import com.lorvidex.sso_lib.models.TokenModel;
import com.lorvidex.sso_lib.models.requests.AuthDetailsRequestModel;
import com.lorvidex.sso_lib.models.requests.CreateAccountRequestModel;
import com.lorvidex.sso_lib.models.requests.DeleteAccountRequestModel;
import com.lorvidex.sso_lib.models.requests.EmailLookUpRequestModel;
import com.lorvidex.sso_lib.models.requests.GenericLookUpRequestModel;
import com.lorvidex.sso_lib.models.requests.HandleConfirmationRequestModel;
import com.lorvidex.sso_lib.models.requests.HandleResetPasswordRequestModel;
import com.lorvidex.sso_lib.models.requests.LookUpAccountRequestModel;
import com.lorvidex.sso_lib.models.requests.MasterDataNewsletterRequestModel;
import com.lorvidex.sso_lib.models.requests.SocialAccountApplicationListRequestModel;
import com.lorvidex.sso_lib.models.requests.SocialLinkRequestModel;
import com.lorvidex.sso_lib.models.requests.SocialUnlinkRequestModel;
import com.lorvidex.sso_lib.models.requests.UpdateAccountRequestModel;
import com.lorvidex.sso_lib.security.KeyStore;
import com.lorvidex.sso_lib.security.KeyStoreJb43;
import com.lorvidex.sso_lib.security.KeyStoreKk;
import com.lorvidex.sso_lib.security.SecurePreferences;

import java.io.IOException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.crypto.KeyGenerator;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.common.http.SupernovaRequest;
import com.lorvidex.common.http.SupernovaResponse;
import com.lorvidex.common.http.dev.Header;
import com.lorvidex.sso_lib.models.requests.MasterDataCountryRequestModel;

import core.BaseClient;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.RequestBody;

import org.json.JSONException;

public class UserAuthenticationClient extends BaseClient {
	
	public enum LOGIN_TYPE {
		FACEBOOK, FACEBOOKONLY
	}
	
	private static final String TAG = UserAuthenticationClient.class.getSimpleName();
	
	private static volatile TokenModel socialToken = null;
	private static volatile TokenModel adidasToken = null;
	private static volatile String socialEmail = null;
	private static volatile UserInfo userInfo = new UserInfo();
	
	private static final String UAC_SCV_ATK = "adidasSCVAToken";
	private static final String UAC_SCV_RTK = "adidasSCVRToken";
	private static final String UAC_ENC_KEY_NAME = "adidasEKN";
	
	private static final String UAC_SHARED_PREFS = "adidasSCVShPrefs";
	private static final String UAC_USER_INFO_FIRST_NAME = "firstName";
	private static final String UAC_USER_INFO_LAST_NAME = "lastName";
	private static final String UAC_USER_INFO_EMAIL = "email";
	private static final String UAC_USER_INFO_EUCI = "eUCI";
	private static final String UAC_USER_INFO_USERNAME = "username";
	private static final String UAC_USER_INFO_FACEBOOK_ID = "facebook_id";
	private static final boolean USE_INSECURE_PREFERENCES_HOTFIX = true;

	/**
	 * Stays null when the one-argument constructor is used; getSecurePreferences then returns
	 * null, so nothing is written to or read from preferences and getAdidasToken can only return
	 * what is already in memory.
	 */
	private Context context = null;
	/**
	 * Zero means "not set": setTimeouts skips the call and leaves the request's own default in
	 * place.
	 */
	private int mConnectionTimeout = 0;
	private int mSocketTimeout = 0;
	/**
	 * Sent with every later request; AuthPostRequest gets the list through withHeaders, and
	 * SSOHttpPost gets each entry copied in by setExtraHeaders.
	 */
	private List<Header> mExtraHeaders;
	/**
	 * Null until setInterceptor is called; passed to each request that calls setInterceptor,
	 * including doLogout and doRevokeAccessToken, but doSocialLogin and doNormalLogin never pass
	 * it.
	 */
	private Interceptor mProxyInterceptor = null;
	/**
	 * Use this constructor when tokens must survive a restart, since the Context is what lets
	 * getSecurePreferences open storage.
	 */
	public UserAuthenticationClient(Context context, Environment environment) {
		super(environment);
		this.context = context;
		mExtraHeaders = new ArrayList<>();
	}

	public UserAuthenticationClient(Environment environment) {
		super(environment);
		mExtraHeaders = new ArrayList<>();
	}

	/**
	 * Has the same effect as clearAuthenticationAndUserData(true): tokens and user fields are
	 * cleared in memory and overwritten with nulls in preferences.
	 */
	public void clean() {
		setAdidasToken(null, true);
		setSocialToken(null);
		setSocialEmail(null);
		setUserInfo(null, true);
	}
	
	/**
	 * You can add more than one header
	 */
	public void addRequestHeader(String name, String value) {
		// Headers accumulate and are never removed or de-duplicated, so adding the same name twice
		// sends it twice on every later request.
		mExtraHeaders.add(new Header(name,value));
	}

	public void setInterceptor(Interceptor interceptor) {
		mProxyInterceptor = interceptor;
	}
	/**
	 * Memory only; the social token is never written to preferences, so it is lost on restart.
	 */
	public void setSocialToken(TokenModel socialToken) {
		UserAuthenticationClient.socialToken = socialToken;
	}
	
	/**
	 * Memory only; the preferences entries are left as they were.
	 */
	public void setAdidasToken(TokenModel newAdidasToken) {
		setAdidasToken(newAdidasToken, false);
	}
	
	/**
	 * Writes before the in-memory assignment, but if no preferences can be opened (null context or
	 * failed setup) only the in-memory token changes.
	 */
	public void setAdidasToken(TokenModel newAdidasToken, boolean saveOnFile) {
		if(saveOnFile) {
			SecurePreferences sp = getSecurePreferences();
			if(sp != null){
				if(newAdidasToken != null){
					sp.put(UAC_SCV_ATK, newAdidasToken.getAccessToken());
					sp.put(UAC_SCV_RTK, newAdidasToken.getRefreshToken());
				} else{
					// Writing null for both keys is how a stored session is cleared, so a later
					// getAdidasToken finds nothing to reload.
					sp.put(UAC_SCV_ATK, null);
					sp.put(UAC_SCV_RTK, null);
				}
			}
		}
		UserAuthenticationClient.adidasToken = newAdidasToken;
	}
	
	/**
	 * Passing false clears only memory; because the stored tokens remain, the next getAdidasToken
	 * call reloads them and the session comes back.
	 */
	public void clearAuthenticationAndUserData(boolean fromFile) {
		this.setAdidasToken(null, fromFile);
		this.setSocialToken(null);
		this.setSocialEmail(null);
		this.setUserInfo(null,fromFile);
	}
	
	/**
	 * Null is never stored as userInfo: a null argument becomes a fresh empty UserInfo, so
	 * getUserInfo never returns null.
	 */
	public void setUserInfo(UserInfo newUserInfo, boolean saveOnFile) {
		if (saveOnFile) {
			SecurePreferences sp = getSecurePreferences();
			if(sp != null){
				if (newUserInfo == null) {
					sp.put(UAC_USER_INFO_FIRST_NAME, null);
					sp.put(UAC_USER_INFO_LAST_NAME, null);
					sp.put(UAC_USER_INFO_EMAIL, null);
					sp.put(UAC_USER_INFO_EUCI, null);
					sp.put(UAC_USER_INFO_USERNAME, null);
					sp.put(UAC_USER_INFO_FACEBOOK_ID, null);
				} else {
					sp.put(UAC_USER_INFO_FIRST_NAME, newUserInfo.getFirstName());
					sp.put(UAC_USER_INFO_LAST_NAME, newUserInfo.getLastName());
					sp.put(UAC_USER_INFO_EMAIL, newUserInfo.getEmail());
					sp.put(UAC_USER_INFO_EUCI, newUserInfo.getEUCI());
					sp.put(UAC_USER_INFO_USERNAME, newUserInfo.getUsername());
					sp.put(UAC_USER_INFO_FACEBOOK_ID, newUserInfo.getFacebookId());
				}
			}
		}

		// The preferences write above happens first, so a null argument clears both storage and
		// memory when saveOnFile is true.
		if (newUserInfo == null) {
			UserAuthenticationClient.userInfo = new UserInfo();
		} else {
			UserAuthenticationClient.userInfo = newUserInfo;
		}
	}
	
	/**
	 * Calls getAdidasToken for its side effect: when no token is in memory it reloads the stored
	 * token and fills the shared userInfo fields from preferences.
	 */
	public UserInfo getUserInfo(){
		this.getAdidasToken();
		return UserAuthenticationClient.userInfo;
	}
	
	public void setSocialEmail(String socialEmail) {
		UserAuthenticationClient.socialEmail = socialEmail;
	}
	
	/**
	 * Once a social email is set, doNormalLogin switches to checking the entered username against
	 * it.
	 */
	public boolean hasSocialEmail() {
		return socialEmail != null;
	}
	
	public boolean hasSocialToken() {
		return getSocialToken() != null;
	}
	
	/**
	 * May read preferences, because getAdidasToken reloads a stored token when none is in memory.
	 */
	public boolean hasAdidasToken() {
		return this.getAdidasToken() != null;
	}
	
	/*
	 * normal methods
	 */
	
	/**
	 * Login with selected social network (e.g.: Facebook)
	 */
	public void doSocialLogin(String clientId, String userName, String password, String validatorId, LOGIN_TYPE loginType)
			throws IOException, SupernovaException {
		SSOHttpPost post;
        RequestBody body;

		try {
            // validator_id is built from loginType, not from the validatorId argument;
            // Locale.ENGLISH keeps the lowercase form fixed on every device, e.g. FACEBOOKONLY
            // becomes "facebookonly".
            body = new FormBody.Builder()
                    .add("client_id", clientId)
                    .add("grant_type", "password")
                    .add("username", userName)
                    .add("password", password)
                    .add("validator_id", loginType.name().toLowerCase(Locale.ENGLISH))
                    .build();

			post = new SSOHttpPost(RESOURCE_OWNER_URL).withRequestBody(body);
			setTimeouts(post);
			setExtraHeaders(post);
			
			SupernovaResponse response = post.execute();
			// Both enum constants lead here, so the parsed response is always kept as the social
			// token and the adidasToken is left as it was.
			if (loginType == LOGIN_TYPE.FACEBOOK || loginType == LOGIN_TYPE.FACEBOOKONLY) {
				this.setSocialToken(TokenModel.parse(response.getMessage()));
			}
		} catch (JSONException e) {
			throw new SupernovaException(e);
		}
	}
	
	/**
	 * Do a login with the given credentials
	 */
	public TokenModel doNormalLogin(String clientId, String username, String password, String validatorId, boolean fromFile, String scope)
			throws JSONException, IOException, SupernovaException {
		// Delegates with isSocialToken false, so the result becomes the adidasToken.
		return doNormalLogin(clientId, username, password, validatorId, fromFile, scope, false);
		
	}
	
	/**
	 * Do a login; the token is kept as social token when isSocialToken is set
	 */
	public TokenModel doNormalLogin(String clientId, String username, String password, String validatorId, boolean fromFile, String scope, boolean isSocialToken)
			throws IOException, SupernovaException, JSONException {
		// Delegates with a null grantType, which the full overload turns into "password".
		return doNormalLogin(clientId, username, password, validatorId, fromFile, scope, null, isSocialToken);
	}

	/**
	 * Posts the login form and stores the returned token
	 */
	public TokenModel doNormalLogin(String clientId, String username, String password, String validatorId, boolean fromFile, String scope, String grantType, boolean isSocialToken)
			throws IOException, SupernovaException, JSONException {
		SSOHttpPost post;

        // Required fields first; username, validator_id and scope are added below depending on
        // state and arguments.
        FormBody.Builder builder = new FormBody.Builder()
                .add("client_id", clientId)
                .add("password", password)
                .add("grant_type",grantType != null ? grantType : "password");

        if (hasSocialEmail()) {
			if (username != null && doesEmailMatchSocialEmail(username)) {
                builder.add("username", username);
			} else if (username != null) {
				throw new SupernovaException("Social email and entered email does not match.");
			} else {
                builder.add("username", socialEmail);
			}

		} else
            builder.add("username", username);

		// Optional fields are left out entirely when null or empty, instead of being sent blank.
		if (validatorId != null && !validatorId.isEmpty())
            builder.add("validator_id", validatorId);

		if (scope != null && !scope.isEmpty())
            builder.add("scope", scope);

        RequestBody body = builder.build();
		post = new SSOHttpPost(RESOURCE_OWNER_URL).withRequestBody(body);
		setTimeouts(post);
		setExtraHeaders(post);

		SupernovaResponse response = post.execute();
		
		// A response that is not valid JSON throws JSONException here, before any token is stored,
		// so the session stays unchanged on failure.
		TokenModel tModel = TokenModel.parse(response.getMessage());
		
		// The flag decides where the token goes: the adidasToken (optionally persisted through
		// fromFile) or the memory-only social token.
		if (!isSocialToken) {
			this.setAdidasToken(tModel, fromFile);
		} else {
			this.setSocialToken(tModel);
		}		
		
		return tModel;
	}
	
	/**
	 * logout service
	 */
	public String doLogout(String clientID) throws IOException, SupernovaException {
		// Returns null without a network call when there is no adidasToken; the local tokens are
		// not cleared here, so callers still need clearAuthenticationAndUserData to end the
		// session locally.
		if (hasAdidasToken()) {
			SSOHttpPost post;
            RequestBody body;

            // The refresh token is sent here, while doRevokeAccessToken sends the access token to
            // the same LOGOUT_URL.
            FormBody.Builder builder = new FormBody.Builder()
                    .add("client_id", clientID)
                    .add("token", getAdidasToken().getRefreshToken());

            body = builder.build();
			post = new SSOHttpPost(LOGOUT_URL).withRequestBody(body);
			post.setInterceptor(mProxyInterceptor);
			setTimeouts(post);
			setExtraHeaders(post);

			SupernovaResponse response = post.execute();
			return response.getMessage();
		}
		
		return null;
	}
	
	/**
	 * Revoke the access token
	 */
	public String doRevokeAccessToken(String clientID) throws IOException, SupernovaException {
		// Same flow as doLogout but posts the access token; again the stored tokens stay in place.
		if (hasAdidasToken()) {
            RequestBody body;
            SSOHttpPost post;
            FormBody.Builder builder = new FormBody.Builder()
                    .add("client_id", clientID)
                    .add("token", getAdidasToken().getAccessToken());

            body = builder.build();
			post = new SSOHttpPost(LOGOUT_URL).withRequestBody(body);
			post.setInterceptor(mProxyInterceptor);
			setTimeouts(post);
			setExtraHeaders(post);

			SupernovaResponse response = post.execute();
			return response.getMessage();
		}
		
		return null;
	}
	
	/**
	 * Create a new account
	 */
	public String doCreateUserAndGetDataFromServer(String clientId, CreateAccountRequestModel createAccountRequestModel)
			throws IOException, SupernovaException, JSONException {

        // No token check: this call goes out with only the clientId passed to the request and the
        // model.
        AuthPostRequest request = new AuthPostRequest(BASE_URL + "account/createAccount", clientId).withModel(createAccountRequestModel).withHeaders(mExtraHeaders);
		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/*
	 * socialMethods 
	 */
	
	/**
	 * Create an account signed with the social token
	 */
	public String doCreateUserWithSocialAndGetDataFromServer(CreateAccountRequestModel createAccountRequestModel)
			throws IOException, SupernovaException, JSONException, NoTokenPresentException {
		// Needs the social token, which doSocialLogin or doNormalLogin with isSocialToken set
		// provides.
		if (hasSocialToken() == false) {
			throw new NoTokenPresentException();
		}

        AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/createAccountWithSocial")
				.withToken(UserAuthenticationClient.getSocialToken())
				.withModel(createAccountRequestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Signed with the adidasToken; the response body is returned raw for the caller to parse.
	 */
	public String doLookUpAndGetDataFromServer(LookUpAccountRequestModel requestModel)
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		if (hasAdidasToken() == false) {
			throw new NoTokenPresentException();
		}
		
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "account/lookUpAccount")
				.withToken(getAdidasToken())
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Sends an empty AuthDetailsRequestModel; the overload below accepts a caller-built model for
	 * the same endpoint.
	 */
	public String doRetrieveAuthDataForSocial()
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		if (hasSocialToken() == false) {
			throw new NoTokenPresentException();
		}
		
		AuthDetailsRequestModel requestModel = new AuthDetailsRequestModel();
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/retrieveAuthDetails")
				.withToken(getSocialToken())
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	public String doRetrieveAuthDataForSocial(AuthDetailsRequestModel requestModel)
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		if (hasSocialToken() == false) {
			throw new NoTokenPresentException();
		}
		
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/retrieveAuthDetails")
				.withToken(getSocialToken())
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Retrieve auth details signed with the adidas token
	 */
	public String doRetrieveAuthDataForSCV()
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		if (hasAdidasToken() == false) {
			throw new NoTokenPresentException();
		}
		
		AuthDetailsRequestModel requestModel = new AuthDetailsRequestModel();
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/retrieveAuthDetails")
				.withToken(getAdidasToken())
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Request the social account application list for the access token
	 */
	public String doGetSocialAccountApplicationList()
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		// The adidasToken is required but goes into the model as a field, not through withToken,
		// along with a fixed version string.
		if (hasAdidasToken() == false) {
			throw new NoTokenPresentException();
		}

		SocialAccountApplicationListRequestModel requestModel = new SocialAccountApplicationListRequestModel();
		requestModel.setScvAccessToken(getAdidasToken().getAccessToken());
		requestModel.setVersion("10.0");
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/socialAccountApplicationList")
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Create an account from the social account info; the social token is put into the model
	 */
	public String doCreateLightAccountWithSocialAccountInfo(CreateAndLinkAccountRequestModel createAndLinkRequestModel) 
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		// Puts the social access token into the caller's model, so the passed object is changed by
		// this call.
		if (hasSocialToken() == false) {
			throw new NoTokenPresentException();
		}
		createAndLinkRequestModel.setSocialToken(getSocialToken().getAccessToken());
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/createAccountWithSocial")
				.withModel(createAndLinkRequestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	public String doSocialUnLinkRequest(String socialEventName) 
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		if (hasAdidasToken() == false) {
			throw new NoTokenPresentException();
		}
		// The access token and the social event name both travel in the model body; the request
		// itself carries no token.
		SocialUnlinkRequestModel requestModel = new SocialUnlinkRequestModel(getAdidasToken().getAccessToken(), socialEventName);
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/socialUnlinkAccount")
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();		
	}
	
	/**
	 * Needs only the social token: null goes in the adidas access token slot and the password is
	 * sent so the server can match the account.
	 */
	public String doSocialLinkRequest(String password)
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		if (hasSocialToken() == false) {
			throw new NoTokenPresentException();
		}
		SocialLinkRequestModel requestModel = new SocialLinkRequestModel(null, getSocialToken().getAccessToken());
		requestModel.setPassword(password);
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/socialLinkAccount")
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();		
	}
	
	public String doSocialLinkRequest() 
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		// Both tokens must exist; either one missing throws before the model is built.
		if ((hasAdidasToken() == false) || (hasSocialToken() == false)) {
			throw new NoTokenPresentException();
		}
		SocialLinkRequestModel requestModel = new SocialLinkRequestModel(getAdidasToken().getAccessToken(), getSocialToken().getAccessToken());
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/socialLinkAccount")
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);
		request.setInterceptor(mProxyInterceptor);
		setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();		
	}
	
	/**
	 * Uses the one-argument model constructor, so only the social access token is sent.
	 */
	public String doLinkSocialAccountToLightAccountRequest() 
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		if (hasSocialToken() == false) {
			throw new NoTokenPresentException();
		}
		SocialLinkRequestModel requestModel = new SocialLinkRequestModel(getSocialToken().getAccessToken());
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "social/socialLinkAccount")
				.withModel(requestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();		
	}
	
	/**
	 * Update the account, signed with the adidas token
	 */
	public String doUpdateAccountAndGetDataFromServer(UpdateAccountRequestModel updateAccountRequestModel)
			throws IOException, JSONException, SupernovaException, NoTokenPresentException {
		// Signed with the adidasToken; the caller fills the model with the fields to change.
		if (hasAdidasToken() == false) {
			throw new NoTokenPresentException();
		}

		AuthPostRequest request = new AuthPostRequest(BASE_URL + "account/updateAccount")
				.withToken(getAdidasToken())
				.withModel(updateAccountRequestModel)
				.withHeaders(mExtraHeaders);

		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Start process to reset password
	 */
	public String doHandleResetPassword(HandleResetPasswordRequestModel handleResetPasswordRequestModel, String ssoProductGroupId, String defaultCommunicationLanguage)
			throws JSONException, IOException, SupernovaException {

		// Only null gets the default language; an empty string is kept and sent as it is.
		if (handleResetPasswordRequestModel.getCommunicationLanguage() == null) {
			handleResetPasswordRequestModel.setCommunicationLanguage(defaultCommunicationLanguage);
		}
		
        AuthPostRequest request = new AuthPostRequest(BASE_URL + "account/handleResetPassword", ssoProductGroupId).withModel(handleResetPasswordRequestModel).withHeaders(mExtraHeaders);
		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Send a confirmation request
	 */
	public String doHandleConfirmation(HandleConfirmationRequestModel handleConfirmationModel, String ssoProductGroupId, String defaultCommunicationLanguage) 
			throws JSONException, IOException, SupernovaException {
		
		// Same defaulting rule as doHandleResetPassword: only a null language is replaced.
		if (handleConfirmationModel.getCommunicationLanguage() == null) {
			handleConfirmationModel.setCommunicationLanguage(defaultCommunicationLanguage);
		}
		
		AuthPostRequest request = new AuthPostRequest(BASE_URL + "account/handleConfirmation", ssoProductGroupId).withModel(handleConfirmationModel).withHeaders(mExtraHeaders);
		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();		
	}
	
	/**
	 * Look up newsletter master data
	 */
	public String doGetMasterDataNewsletter(MasterDataNewsletterRequestModel masterDataNewsletterRequestModel, String form)
            throws JSONException, IOException, SupernovaException {
        AuthPostRequest request = new AuthPostRequest(BASE_URL + "masterdata/lookUpMasterData", form).withModel(masterDataNewsletterRequestModel).withHeaders(mExtraHeaders);
		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Look up country master data
	 */
	public String doGetMasterDataCountry(MasterDataCountryRequestModel masterDataCountryRequestModel, String form)
            throws IOException, SupernovaException {
        AuthPostRequest request = new AuthPostRequest(BASE_URL + "masterdata/lookUpMasterData", form).withModel(masterDataCountryRequestModel).withHeaders(mExtraHeaders);
		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Look up an email
	 */
	public String doEmailLookUp(EmailLookUpRequestModel emailLookUpRequestModel, String ssoProductGroupId)
			throws JSONException, IOException, SupernovaException {
        // No token needed; the product group id is passed to the request in the same position as
        // clientId in doCreateUserAndGetDataFromServer.
        AuthPostRequest request = new AuthPostRequest(BASE_URL + "account/emailLookUp", ssoProductGroupId).withModel(emailLookUpRequestModel).withHeaders(mExtraHeaders);
		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}
	
	/**
	 * Generic lookup for user account
	 */
	public String doGenericLookup(GenericLookUpRequestModel genericLookUpModel, String ssoProductGroupId)
            throws IOException, SupernovaException {
        AuthPostRequest request = new AuthPostRequest(BASE_URL + "account/genericLookUp", ssoProductGroupId).withModel(genericLookUpModel).withHeaders(mExtraHeaders);
		request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

		SupernovaResponse response = request.execute();
		return response.getMessage();
	}

    /**
     * Signed with the adidasToken; the local session is not cleared after a successful delete.
     */
    public String doDeleteAccount(DeleteAccountRequestModel deleteAccountRequestModel) throws NoTokenPresentException, IOException, SupernovaException {
        if (hasAdidasToken() == false) {
            throw new NoTokenPresentException();
        }

        AuthPostRequest request = new AuthPostRequest(BASE_URL + "account/deleteAccount").withModel(deleteAccountRequestModel).withToken(getAdidasToken()).withHeaders(mExtraHeaders);
        request.setInterceptor(mProxyInterceptor);
        setTimeouts(request);

        SupernovaResponse response = request.execute();
        return response.getMessage();
    }

	/**
	 * Signs a copy of the request with the adidas token and executes it
	 */
	public SupernovaResponse signAndExecuteRequest(AuthPostRequest request) 
			throws IOException, JSONException, NoTokenPresentException, SupernovaException {
		// All three overloads act on the result of clone(), so the token and interceptor are set
		// on that copy rather than the caller's object; extra headers and timeouts from this
		// client are not applied.
		if (hasAdidasToken() == false) {
			throw new NoTokenPresentException();
		}
		
		AuthPostRequest cloned = (AuthPostRequest) request.clone();
		cloned.setInterceptor(mProxyInterceptor);
		cloned.withToken(getAdidasToken());

		return cloned.execute();
	}

	/**
	 * Signs a copy of the request with the adidas token under the given header and executes it
	 */
	public SupernovaResponse signAndExecuteRequest(AuthPostRequest request, String authHeaderName)
			throws IOException, JSONException, NoTokenPresentException, SupernovaException {
		if (hasAdidasToken() == false) {
			throw new NoTokenPresentException();
		}
		
		AuthPostRequest cloned = (AuthPostRequest) request.clone();
		cloned.setInterceptor(mProxyInterceptor);
		// Passes the token under a header name chosen by the caller instead of the default one
		// used by withToken(token).
		cloned.withToken(authHeaderName, getAdidasToken());

		return cloned.execute();
	}
	
	/**
	 * Signs a copy of the request with the adidas token and token type and executes it
	 */
	public SupernovaResponse signAndExecuteRequest(AuthPostRequest request, String authHeaderName, String tokenType, String tokenTypeValue)
			throws IOException, JSONException, NoTokenPresentException, SupernovaException {
		if (hasAdidasToken() == false) {
			throw new NoTokenPresentException();
		}
		
		AuthPostRequest cloned = (AuthPostRequest) request.clone();
		cloned.setInterceptor(mProxyInterceptor);
		cloned.withToken(authHeaderName, getAdidasToken());
		// Adds a caller-chosen token type on top of the named token header.
		cloned.withTokenType(tokenType, tokenTypeValue);

		return cloned.execute();
	}
	
	/**
	 * Returns null without a Context. Otherwise it opens preferences with a key from the KeyStore,
	 * creating and saving that key on first use; a KeyStore that is missing or not unlocked, or
	 * any Throwable on the way, leads to the fixed-salt preferences instead.
	 */
	private SecurePreferences getSecurePreferences() {
		if (context == null) {
			return null;
		}
		
		SecurePreferences sp;
		try {
			KeyStore keyStore = getKeyStore();
			// Only an UNLOCKED store is used; any other state falls through to the fallback
			// instead of reading the key.
			if (keyStore != null && keyStore.state() == KeyStore.State.UNLOCKED) {
				byte[] encryptionKey = keyStore.get(UAC_ENC_KEY_NAME);
				// A missing or zero-length stored key counts as first use, so a new key is
				// generated and saved.
				if (encryptionKey == null || encryptionKey.length == 0) {			
					byte[] result = generateNewKey(keyStore);
					// If saving the new key fails, null is returned with no fallback, so that
					// write or read is skipped.
					if (result != null) {
						sp = new SecurePreferences(context, UAC_SHARED_PREFS, result, false);						
					} else {
						// something went wrong with generating a new key
						sp = null;
					}
				} else {
					sp = new SecurePreferences(context, UAC_SHARED_PREFS, encryptionKey, false);
				}
			} else {
				// We got some keyStore error and we use the fallback options.
				sp = getFallbackPreferences(null);
			}
		} catch (Throwable t) {
			// We got some keyStore error and we use the fallback options.
			sp = getFallbackPreferences(null);
		}
		return sp;
	}
	
	/**
	 * The argument is not used; every call ends in getInSecurePreferences.
	 */
	private SecurePreferences getFallbackPreferences(SecurePreferences testSP) {
		return getInSecurePreferences();
	}


	/**
	 * Preferences keyed with a fixed salt instead of a KeyStore key
	 */
	private SecurePreferences getInSecurePreferences(){
		// Builds the same preferences file as the KeyStore path but keys it with a fixed byte
		// array from a literal, so it works without a KeyStore yet depends on a Context.
		SecurePreferences insecurePref = null;
		if(context != null){
			byte[] salt = "PLACEHOLDER_SALT".getBytes();
			SecurePreferences overWritePref = new SecurePreferences(context, UAC_SHARED_PREFS, salt, false);
			insecurePref = overWritePref;
		}
		return insecurePref;
	}
	
	/**
	 * Makes a 192-bit AES key (24 bytes encoded) and returns it only after the KeyStore has stored
	 * it, so later runs read back the same key.
	 */
	@SuppressLint("TrulyRandom")
	private byte[] generateNewKey(KeyStore ks) {
		try {
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			kgen.init(192);
			Key key = kgen.generateKey();
			// A failed put logs the KeyStore error code and returns null, and the caller then gets
			// null preferences.
			if (!ks.put(UAC_ENC_KEY_NAME, key.getEncoded())) {
				int error = ks.getLastError();
				System.out.println("Keystore error: " + error);
				return null;
			} else {
				return key.getEncoded();
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Picks the KeyStore class by API level: 19 and up (KITKAT) uses KeyStoreKk, 18
	 * (JELLY_BEAN_MR2) uses KeyStoreJb43, anything lower uses KeyStore.
	 */
	private KeyStore getKeyStore() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			return KeyStoreKk.getInstance();
		} else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			return KeyStoreJb43.getInstance();
		} else {
			return KeyStore.getInstance();
		}
	}

	private static boolean doesEmailMatchSocialEmail(String email) {
		if (socialEmail != null) {
			return socialEmail.equals(email);
		}
		
		return false;
	}
	
	/**
	 * Lazy reload: when the memory copy is null it reads both stored tokens and restores the
	 * session only if both are present; one missing leaves the result null.
	 */
	public TokenModel getAdidasToken() {
		if (adidasToken == null) {
			SecurePreferences sp = getSecurePreferences();
			if (sp != null) {
				try {
					String loadedToken = sp.getString(UAC_SCV_ATK);
					String loadedRetoken = sp.getString(UAC_SCV_RTK);
					// User fields are restored only together with a token, into the existing
					// shared userInfo object, with missing entries becoming empty strings.
					if (loadedToken != null && loadedRetoken != null) {
						UserAuthenticationClient.adidasToken = new TokenModel(loadedToken, loadedRetoken);
						userInfo.setFirstName(getValueOrEmptyString(sp, UAC_USER_INFO_FIRST_NAME));
						userInfo.setLastName(getValueOrEmptyString(sp, UAC_USER_INFO_LAST_NAME));
						userInfo.setEmail(getValueOrEmptyString(sp, UAC_USER_INFO_EMAIL));
						userInfo.setEUCI(getValueOrEmptyString(sp, UAC_USER_INFO_EUCI));
						userInfo.setUsername(getValueOrEmptyString(sp, UAC_USER_INFO_USERNAME));
						userInfo.setFacebookId(getValueOrEmptyString(sp, UAC_USER_INFO_FACEBOOK_ID));
					}
				} catch (SecurePreferences.SecurePreferencesException e) {
					
				}
			}
		}
		
		// Returns null when there is no token in memory and none could be reloaded.
		return UserAuthenticationClient.adidasToken;
	}
	
	/**
	 * Turns a missing preference into "" so restored UserInfo fields hold empty strings rather
	 * than null.
	 */
	private String getValueOrEmptyString(SecurePreferences sp, String key) {
		String value = sp.getString(key);
		if (value == null) {
			return "";
		}
		return value;
	}

	/**
	 * Moves the social token into the adidasToken slot and clears the social slot; with no social
	 * token this clears the adidasToken, and with fromFile also wipes the stored tokens.
	 */
	public void makeSocialTokenAdidasToken(boolean fromFile) {
		setAdidasToken(getSocialToken(), fromFile);
		setSocialToken(null);	
	}

	/**
	 * Static because the social token is static; it never reads preferences.
	 */
	public static TokenModel getSocialToken() {
		return socialToken;
	}
	
	/**
	 * Zero keeps the request default because setTimeouts skips zero values.
	 */
	public void setConnectionTimeout(int connectionTimeout) {
		mConnectionTimeout = connectionTimeout;
	}
	
	public void setSocketTimeout(int socketTimeout) {
		mSocketTimeout = socketTimeout;
	}
	
	/**
	 * Applied to each request after it is built; only non-zero values override.
	 */
	private void setTimeouts(SupernovaRequest request) {
		if (mConnectionTimeout != 0) {
			request.setConnectionTimeout(mConnectionTimeout);
		}
		
		if (mSocketTimeout != 0) {
			request.setSocketTimeout(mSocketTimeout);
		}
		
	}
	
	/**
	 * Copies each stored header onto an SSOHttpPost in the order they were added.
	 */
	private void setExtraHeaders(SSOHttpPost post) {
		for (Header header : mExtraHeaders) {
			post.withExtraHeader(header.getName(), header.getValue());
		}
	}
}
