package com.lorvidex.sso_lib.asynctasks;

import android.net.Uri;
import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.LoginAuthDetailsListener;
import com.lorvidex.sso_lib.models.TokenModel;
import com.lorvidex.sso_lib.models.response.AuthDetailsResponseModel;
import com.lorvidex.sso_lib.oauth.requests.AdidasOAuthClient;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;
import com.lorvidex.sso_lib.utils.OAuthUriParser;

import java.lang.ref.WeakReference;

/**
 * Gets a social token, either directly or from an OAuth redirect URI, then fetches auth details.
 * The token is promoted to the adidas token only when the status is AUTHENTICATED.
 */
public class GetSocialAccessTokenAsyncTask extends AsyncTask<Void, Void, Exception> {
	private static final String TAG = "GetSocialAccessTokenAT";
	private UserAuthenticationClient mUserAuthClient;
	private AdidasOAuthClient mAdidasOAuthClient;
	private Uri mAuthUri;
	private String mAuthToken;
	private String mTokenFromSocialNetwork;
	private AuthDetailsResponseModel mResponseModel;
	private WeakReference<LoginAuthDetailsListener> mListenerRef;
	private String mCustomRedirectUri;
	private boolean mMakePersistent;
	
	public GetSocialAccessTokenAsyncTask(UserAuthenticationClient userAuthenticationClient, AdidasOAuthClient client,Uri authUri, String tokenFromSocialNetwork, LoginAuthDetailsListener listener, boolean makePersistent){
		this(userAuthenticationClient, client, authUri, tokenFromSocialNetwork, null, listener, makePersistent);
	}
	
	public GetSocialAccessTokenAsyncTask(UserAuthenticationClient userAuthenticationClient, AdidasOAuthClient client,Uri authUri, String tokenFromSocialNetwork,
			String customRedirectUri,LoginAuthDetailsListener listener, boolean makePersistent){
		mAuthUri = authUri;
		mTokenFromSocialNetwork = tokenFromSocialNetwork;
		mListenerRef = new WeakReference<LoginAuthDetailsListener>(listener);
		mAdidasOAuthClient = client;
		mUserAuthClient = userAuthenticationClient;
		mMakePersistent = makePersistent;
		mCustomRedirectUri = customRedirectUri;
	}
	
	@Override
	protected Exception doInBackground(Void... params) {
		// With no OAuth client nothing runs, and the success callback receives a null response
		// model.
		if(mAdidasOAuthClient!=null){
			try {
				TokenModel model = null;
				// A token from the social network wins over the URI. It is paired with the refresh
				// token of the current adidas token. If both are null, a null social token is set.
				if(mTokenFromSocialNetwork!=null){
					model = new TokenModel(mTokenFromSocialNetwork, mUserAuthClient.getAdidasToken().getRefreshToken());
					
				}else if(mAuthUri!=null){
					model = mAdidasOAuthClient.getAccessToken(new OAuthUriParser().parse(mAuthUri), mCustomRedirectUri);
					
				}
				
				mUserAuthClient.setSocialToken(model);
				
				// If authorization code does not throw an exception then retrieve data method to get
				// extra data from SCV servers
				 
				String responseFromServer = mUserAuthClient.doRetrieveAuthDataForSocial();
				
				mResponseModel = new AuthDetailsResponseModel();
				mResponseModel.fromJson(responseFromServer);
				String email =  mResponseModel.getSocial().getEmail();
				// An empty email is stored as null. A missing social section or email throws here
				// and is reported as an error.
				if(!email.equals("")){
					mUserAuthClient.setSocialEmail(email);	
				}else{
					mUserAuthClient.setSocialEmail(null);
				}
				
				/*
				 * If status is EXT AUTH POTENTIAL MATCH then authentication can not be considered successfull
				 * because it has to be linked. Other types of errors have to be captured by the library user
				 * while launching second authentication process after success result from this method.
				 * */
				
				if ((mResponseModel.getAuthStatus() == AuthDetailsResponseModel.AuthStatus.EXT_AUTH_POTENTIAL_SCV_MATCH) && mResponseModel.passwordExists()	|| 
					(mResponseModel.getAuthStatus() == AuthDetailsResponseModel.AuthStatus.EXT_AUTH_NO_SCV_MATCH)){
					
					// In this case the user needs to do cross authentication, so the access tokens will be
					// available only while the user needs to do the cross authentication
					
				}else if (mResponseModel.getAuthStatus() == AuthDetailsResponseModel.AuthStatus.AUTHENTICATED){
						// Promote the social token to the adidas token
						mUserAuthClient.setAdidasToken(model,mMakePersistent);
						// The branch test above groups as (potential match and password exists) or
						// no match, because && binds tighter than ||. Any other status keeps the
						// social token and still reports success.
						mUserAuthClient.setSocialToken(null);
					
				}
				
			} catch (Exception e) {
				return e;
			}
		}
		
		return null;
	}

	@Override
	protected void onPostExecute(Exception result) {
		final LoginAuthDetailsListener listener = mListenerRef.get();
		if(listener!=null){
			if(result!=null){
				SupernovaException exception = null;
				if(result.getClass() == SupernovaException.class){
					exception = (SupernovaException)result;
				}else{
					exception = new SupernovaException(result);
				}	
				
				// If b's message contains this invalid_grant text, the listener gets no callback
				// and a social-only auth-code activity is started instead.
				if(exception.getCause()!=null && exception.getCause().getMessage()!=null && 
						exception.getCause().getMessage().contains("invalid_grant, No attributes found in the context of this grant.")){
					
					mAdidasOAuthClient.startActivityToGetAuthCodeSocialOnly(0);
				}else{
					listener.onLoginAuthDetailsError(exception);
				}
				
			}else{
				listener.onLoginAuthDetailsSuccess(mResponseModel);
			}
		}
	}
	
	
}
