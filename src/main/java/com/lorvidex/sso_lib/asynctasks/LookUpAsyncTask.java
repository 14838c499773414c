package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.LookUpListener;
import com.lorvidex.sso_lib.models.requests.LookUpAccountRequestModel;
import com.lorvidex.sso_lib.models.response.LookUpResponseModel;
import com.lorvidex.sso_lib.oauth.requests.AdidasOAuthClient;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

/**
 * Looks up the account. If the error code marks an expired or invalid token, the token is
 * refreshed once and the lookup is retried once.
 */
public class LookUpAsyncTask extends AsyncTask<Void, Void, Exception> {

	private LookUpResponseModel mResponseModel;
	private LookUpAccountRequestModel mRequestModel;
	private UserAuthenticationClient mUserAuthClient;
	private WeakReference<LookUpListener> mListenerRef;
	private AdidasOAuthClient mAdidasOAuthClient;
	private boolean mMakePersistent;
	
	private static final String EXPIRED_OR_INVALID_TOKEN = "SCV_REST_AUTH_0101";
	
	public LookUpAsyncTask(UserAuthenticationClient userAuthClient,AdidasOAuthClient oauthClient, LookUpAccountRequestModel requestModel, LookUpListener listener, boolean makePersistent){
		mRequestModel = requestModel;
		mUserAuthClient = userAuthClient;
		mListenerRef = new WeakReference<LookUpListener>(listener);
		mAdidasOAuthClient = oauthClient;
		mMakePersistent = makePersistent;
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try {
			String responseFromServer = mUserAuthClient.doLookUpAndGetDataFromServer(mRequestModel);
			mResponseModel = new LookUpResponseModel(responseFromServer);
		} catch (SupernovaException e) {
			
			// If the error was for an expired or invalid token, request a new one and try to make
			// the REST GET again
			
			if(e.errorCode.equals(EXPIRED_OR_INVALID_TOKEN)){
				// Only a SupernovaException whose a equals EXPIRED_OR_INVALID_TOKEN reaches this
				// retry. The refreshed token is stored, persistently if mMakePersistent is set,
				// and any failure here is returned.
				try{						
					// Get the current token and add it to the access token client
					mAdidasOAuthClient.setTokenModel(mUserAuthClient.getAdidasToken());
					
					// Refresh the token using the current refresh token
					mUserAuthClient.setAdidasToken(mAdidasOAuthClient.refreshAccessToken(), mMakePersistent);
					// Waits 2000 ms (2 s) on the background thread before retrying. An interrupt
					// ends the retry as an error.
					Thread.sleep(2000);
					
					// Try again to get the data returned from server
					String responseFromServer = mUserAuthClient.doLookUpAndGetDataFromServer(mRequestModel);
					mResponseModel= new LookUpResponseModel(responseFromServer);
					
				}catch(Exception ex){
					// Refresh token or retry failed
					return ex;
				}
		        
			}else{
				// Other SupernovaException codes are returned without a retry.
				return e;
			}
		}catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Exception result) {
		LookUpListener listener = mListenerRef.get();
		if(listener!=null){
			if(result!=null){
				if(result.getClass() == SupernovaException.class){
					listener.onLookUpError((SupernovaException) result);	
				}else{
					listener.onLookUpError(new SupernovaException(result));	
				}
				
			}else{
				listener.onLookUpSuccess(mResponseModel);
			}
		}
	}

}
