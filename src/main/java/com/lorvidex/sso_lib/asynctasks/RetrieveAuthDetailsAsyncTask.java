/*
 * Retrieves login auth details on a background thread, choosing between the social call and the
 * SCV call by the requested type, and parses the JSON into an auth details model. As a side effect
 * it records the social email on the authentication client. The listener, held weakly, then gets
 * either that model or the error on the UI thread. The email is stored before the task finishes,
 * so it is already set on the client when any callback runs.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.LoginAuthDetailsListener;
import com.lorvidex.sso_lib.models.requests.AuthDetailsRequestModel;
import com.lorvidex.sso_lib.models.response.AuthDetailsResponseModel;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class RetrieveAuthDetailsAsyncTask extends AsyncTask<Void, Void, Exception> {

	private UserAuthenticationClient mUserAuthClient;
	private AuthDetailsRequestModel mRequestModel;
	private AuthDetailsResponseModel mResponseModel;
	private WeakReference<LoginAuthDetailsListener> mListenerRef;
	private AuthDetailsRequestModel.RETRIEVE_TYPE mType;
	private boolean mMakePersistent;
	
	public RetrieveAuthDetailsAsyncTask(UserAuthenticationClient userAuthClient, AuthDetailsRequestModel request, AuthDetailsRequestModel.RETRIEVE_TYPE type, LoginAuthDetailsListener listener, boolean makePersistent){
		mListenerRef = new WeakReference<LoginAuthDetailsListener>(listener);
		mRequestModel = request;
		mUserAuthClient = userAuthClient;
		mType = type;
		mMakePersistent = makePersistent;
	}
	
	@Override
	protected Exception doInBackground(Void... params) {
		try {
			// Personalized login data service request, for retrieving auth data from server
			String responseFromServer = mType == AuthDetailsRequestModel.RETRIEVE_TYPE.SOCIAL ? mUserAuthClient.doRetrieveAuthDataForSocial(mRequestModel) : mUserAuthClient.doRetrieveAuthDataForSCV();
			mResponseModel = new AuthDetailsResponseModel();
			mResponseModel.fromJson(responseFromServer);
			String email =  mResponseModel.getSocial().getEmail();
			// An empty email is stored as null rather than as an empty string, so the client holds
			// either a non-empty value or null.
			if(!email.equals("")){
				mUserAuthClient.setSocialEmail(email);	
			}else{
				mUserAuthClient.setSocialEmail(null);
			}
		} catch (Exception e) {
			// Failures from the request, the parse or the email handling all arrive here and turn
			// into the error callback.
			return e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Exception result) {
		LoginAuthDetailsListener listener = mListenerRef.get();
		if(listener!=null){
			if(result!=null){
				if(result.getClass() == SupernovaException.class){
					listener.onLoginAuthDetailsError((SupernovaException) result);	
				}else{
					listener.onLoginAuthDetailsError(new SupernovaException(result));	
				}	
			}else{
				listener.onLoginAuthDetailsSuccess(mResponseModel);
			}
		}
	}

}
