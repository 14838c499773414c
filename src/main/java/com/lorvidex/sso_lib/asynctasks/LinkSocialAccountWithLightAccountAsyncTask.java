/*
 * Asks the authentication client to link a social account to a light account on a background
 * thread and parses the server's JSON into a link response model. The model or the error is then
 * reported on the UI thread through the nested listener interface. The listener is held weakly, so
 * no callback fires if it is gone by then.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.response.SocialLinkResponseModel;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class LinkSocialAccountWithLightAccountAsyncTask extends AsyncTask<Void, Void, Exception>{
	
	private UserAuthenticationClient mUserAuthClient;
	private SocialLinkResponseModel mResponseModel;
	private WeakReference<LinkSocialLightAsyncTaskListener> mSocialLinkListenerRef;
	
	public interface LinkSocialLightAsyncTaskListener{
		public void onSocialLinkSuccess(SocialLinkResponseModel model);
		public void onSocialLinkError(SupernovaException ex);
	}
	
	public LinkSocialAccountWithLightAccountAsyncTask(UserAuthenticationClient userAuthClient, LinkSocialLightAsyncTaskListener listener){
		mUserAuthClient = userAuthClient;
		mSocialLinkListenerRef = new WeakReference<LinkSocialAccountWithLightAccountAsyncTask.LinkSocialLightAsyncTaskListener>(listener);
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try {
			String responseFromServer = mUserAuthClient.doLinkSocialAccountToLightAccountRequest();
			mResponseModel= new SocialLinkResponseModel();
			mResponseModel.fromJson(responseFromServer);
		} catch (Exception e) {
			return e;
		}
		// Reaching this line means both the request and the parse succeeded, so onPostExecute can
		// rely on the stored model.
		return null;
	}

	@Override
	protected void onPostExecute(Exception result) {
		LinkSocialLightAsyncTaskListener listener = mSocialLinkListenerRef.get();
		if(listener!=null){
			if(result!=null){
				// Subclasses of SupernovaException are wrapped as well, because the check compares
				// exact classes.
				if(result.getClass() == SupernovaException.class){
					listener.onSocialLinkError((SupernovaException) result);	
				}else{
					listener.onSocialLinkError(new SupernovaException(result));	
				}
				
			}else{
				listener.onSocialLinkSuccess(mResponseModel);
			}
		}
	}
}
