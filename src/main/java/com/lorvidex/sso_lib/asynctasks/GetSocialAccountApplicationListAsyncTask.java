/*
 * Fetches the list of social account applications through the authentication client off the UI
 * thread and parses the JSON into a response model kept in a field. It then reports either that
 * model or an error, on the UI thread, to a listener that is held weakly.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.SocialAccountApplicationListListener;
import com.lorvidex.sso_lib.models.response.SocialAccountApplicationListResponseModel;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class GetSocialAccountApplicationListAsyncTask extends AsyncTask<Void, Void, Exception>{

	private UserAuthenticationClient mUserAuthClient;
	private WeakReference<SocialAccountApplicationListListener> mListenerRef;
	private SocialAccountApplicationListResponseModel mResponseModel;
	
	public GetSocialAccountApplicationListAsyncTask(UserAuthenticationClient  userAuthClient, SocialAccountApplicationListListener listener){
		mUserAuthClient = userAuthClient;
		mListenerRef = new WeakReference<SocialAccountApplicationListListener>(listener);
	}
	
	@Override
	protected Exception doInBackground(Void... params) {
		try {
			String responseFromServer = mUserAuthClient.doGetSocialAccountApplicationList();			
			mResponseModel = new SocialAccountApplicationListResponseModel();
			mResponseModel.fromJson(responseFromServer);
		} catch (Exception e) {
			return e;
		}
		
		// Null means success, and onPostExecute then reads the model stored above.
		return null;
	}

	@Override
	protected void onPostExecute(Exception result) {
		SocialAccountApplicationListListener listener = mListenerRef.get();
		if(listener!=null){
			if(result!=null){
				// Only an exception whose class is exactly SupernovaException goes through
				// unchanged; every other one, subclasses included, is wrapped, so the listener
				// always receives a SupernovaException.
				if(result.getClass() == SupernovaException.class){
					listener.onSocialApplicationListError((SupernovaException)result);
				}else{
					listener.onSocialApplicationListError(new SupernovaException(result));
				}
			}else{
				listener.onSocialApplicationListSuccess(mResponseModel);
			}
		}
	}

}
