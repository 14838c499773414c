/*
 * Sends a confirmation request with a client id and language through the authentication client on
 * a background thread. It then tells a weakly held listener, on the UI thread, whether the call
 * succeeded. Nothing the call returns is kept; success means only that it finished without
 * throwing.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.HandleConfirmationListener;
import com.lorvidex.sso_lib.models.requests.HandleConfirmationRequestModel;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class HandleConfirmationAsyncTask extends AsyncTask<Void,Void,Exception>{

	private UserAuthenticationClient mUserAuthClient;
	private HandleConfirmationRequestModel mRequestModel;
	private WeakReference<HandleConfirmationListener> mListenerRef;
	private String mClientId;
	private String mLanguage;
	
	
	public HandleConfirmationAsyncTask(UserAuthenticationClient userAuthClient, HandleConfirmationRequestModel requestModel,
			HandleConfirmationListener listener,String clientId, String language){
		mRequestModel = requestModel;
		mClientId = clientId;
		mLanguage = language;
		mUserAuthClient = userAuthClient;
		mListenerRef = new WeakReference<HandleConfirmationListener>(listener);
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try {
			// Any exception is returned rather than thrown, so it reaches onPostExecute on the UI
			// thread.
			mUserAuthClient.doHandleConfirmation(mRequestModel, mClientId, mLanguage);
		} catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Exception result) {
		HandleConfirmationListener listener = mListenerRef.get();
		// If the listener has been garbage collected, the result is dropped without any callback.
		if(listener!=null){
			if(result!=null){
				if(result.getClass() == SupernovaException.class){
					listener.onHandleConfirmationError((SupernovaException) result);	
				}else{
					listener.onHandleConfirmationError(new SupernovaException(result));	
				}
				
			}else{
				listener.onHandleConfirmationSuccess();
			}
		}
	}
}
