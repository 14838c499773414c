/*
 * Runs a generic lookup through the authentication client on a background thread and parses the
 * returned JSON into a response model kept in a field. The background step returns only an
 * exception or null, and onPostExecute uses that value on the UI thread to choose between the
 * success and error callbacks.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.requests.GenericLookUpRequestModel;
import com.lorvidex.sso_lib.models.response.GenericLookUpResponseModel;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class GenericLookUpAsyncTask extends AsyncTask<Void, Void, Exception>{

	private GenericLookUpRequestModel mRequest;
	/**
	 * The listener is held weakly so a pending task does not keep it alive; if it has been
	 * collected, no callback is made.
	 */
	private WeakReference<GenericLookupListener> mListener;
	private UserAuthenticationClient  mClient;
	private GenericLookUpResponseModel  mResponse;
	private String mClientId;
	
	public interface GenericLookupListener{
		public void onGenericLookupSuccess(GenericLookUpResponseModel response);
		public void onGenericLookupError(SupernovaException exception);
	}
	
	public GenericLookUpAsyncTask(UserAuthenticationClient client, String clientId,GenericLookUpRequestModel request, GenericLookupListener listener){
		mRequest = request;
		mClient = client;
		mListener = new WeakReference<GenericLookupListener>(listener);
		mClientId = clientId;
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try {
			String responseString = mClient.doGenericLookup(mRequest, mClientId);
			mResponse = new GenericLookUpResponseModel();
			mResponse.fromJson(responseString);
			return null;
		} catch (Exception e) {
			return e;
		}
	}
	
	@Override
	protected void onPostExecute(Exception result) {
		GenericLookupListener listener = mListener.get();
		if(listener!=null){
			if(result!=null){
				// This is an exact class match, so only a plain SupernovaException is passed
				// through unchanged; any other exception, subclasses included, is wrapped in a new
				// one.
				if(result.getClass() == SupernovaException.class){
					listener.onGenericLookupError((SupernovaException)result);	
				}else{
					listener.onGenericLookupError(new SupernovaException(result));
				}
				
			}else{
				listener.onGenericLookupSuccess(mResponse);
			}
		}
	}
}
