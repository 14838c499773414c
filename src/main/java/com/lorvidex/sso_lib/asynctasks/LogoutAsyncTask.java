package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.LogOutListener;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class LogoutAsyncTask extends AsyncTask<Void, Void, Exception> {

	private String mClientId;
	private WeakReference<LogOutListener> mListenerRef;
	private UserAuthenticationClient mUserAuthClient;
	private boolean mForceIfError;

	public LogoutAsyncTask(UserAuthenticationClient userAuthClient, String clientId, LogOutListener listener){
		this(userAuthClient, clientId, false, listener);
	}
	
	/**
	 * With forceIfError set, local data is cleaned after the server call whatever its outcome.
	 */
	public LogoutAsyncTask(UserAuthenticationClient userAuthClient, String clientId, boolean forceIfError,LogOutListener listener){
		mClientId = clientId;
		mUserAuthClient = userAuthClient;
		mForceIfError = forceIfError;
		mListenerRef = new WeakReference<LogOutListener>(listener);
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try {
			mUserAuthClient.doLogout(mClientId);
		} catch (Exception e) {
			return e;
		}
		return null;
	}

	@Override
	protected void onPostExecute(Exception result) {
		
		/* If a force of deleting the data regardless of the error received from the server is called,
		 * the data will be cleaned. */
		
		if(mForceIfError){
			// This runs before the listener check, so it happens even if the listener was
			// collected. On success it runs a second time below.
			mUserAuthClient.clean();
		}
		
		LogOutListener listener = mListenerRef.get();
		
		if(listener==null && result==null && !mForceIfError){
			mUserAuthClient.clean();
		}
		
		if(listener!=null){
			if(result!=null){
				// This uses instanceof, so subclasses of SupernovaException pass through unwrapped
				// here.
				if(result instanceof SupernovaException){
					listener.onLogOutError((SupernovaException)result);
				}else{
					listener.onLogOutError(new SupernovaException(result));	
				}
				
			}else{
				// Without force, local data is cleaned only on success, whether or not the listener
				// is still alive.
				mUserAuthClient.clean();
				if(listener!=null){
					listener.onLogOutSuccess();	
				}
			}
		}
	}
}
