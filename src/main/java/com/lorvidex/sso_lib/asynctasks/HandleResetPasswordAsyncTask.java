/*
 * Submits a reset password request with a client id and language through the authentication client
 * on a background thread, then reports the outcome to a weakly held listener on the UI thread.
 * Success means only that the call returned without throwing.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.HandleResetPasswordListener;
import com.lorvidex.sso_lib.models.requests.HandleResetPasswordRequestModel;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class HandleResetPasswordAsyncTask extends AsyncTask<Void, Void, Exception>{

	private UserAuthenticationClient mUserAuthClient;
	private HandleResetPasswordRequestModel mRequestModel;
	private WeakReference<HandleResetPasswordListener> mListenerRef;
	private String mClientId;
	private String mLanguage;
	
	
	public HandleResetPasswordAsyncTask(UserAuthenticationClient userAuthClient, HandleResetPasswordRequestModel requestModel,
			HandleResetPasswordListener listener,String clientId, String language){
		mRequestModel = requestModel;
		mClientId = clientId;
		mLanguage = language;
		mUserAuthClient = userAuthClient;
		mListenerRef = new WeakReference<HandleResetPasswordListener>(listener);
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try {
			mUserAuthClient.doHandleResetPassword(mRequestModel, mClientId, mLanguage);
		} catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Exception result) {
		HandleResetPasswordListener listener = mListenerRef.get();
		if(listener!=null){
			if(result!=null){
				// The class comparison is exact: a plain SupernovaException is forwarded as it is,
				// and anything else, subclasses included, is wrapped.
				if(result.getClass() == SupernovaException.class){
					listener.onHandleResetPasswordError((SupernovaException) result);	
				}else{
					listener.onHandleResetPasswordError(new SupernovaException(result));	
				}
				
			}else{
				// The success callback gets the email read from the request model that was sent,
				// not any value returned by the server.
				listener.onHandleResetPasswordSuccess(mRequestModel.getEmail());
			}
		}
	}
}
