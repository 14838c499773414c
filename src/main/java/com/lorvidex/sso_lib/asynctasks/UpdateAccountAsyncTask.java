/*
 * Sends an account update off the main thread and parses the server reply into a response model
 * for a weakly held listener. If the first attempt fails with the expired-or-invalid-token code,
 * it refreshes the access token once, stores it through the user client and retries the update a
 * single time. Any other failure, or any failure during the refresh and retry, becomes the task
 * result and is reported as an error.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.UpdateAccountListener;
import com.lorvidex.sso_lib.models.requests.UpdateAccountRequestModel;
import com.lorvidex.sso_lib.models.response.CreateAndUpdateAccountResponseModel;
import com.lorvidex.sso_lib.oauth.requests.AdidasOAuthClient;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class UpdateAccountAsyncTask extends AsyncTask<Void, Void, Exception> {

	private static final String EXPIRED_OR_INVALID_TOKEN = "SCV_REST_AUTH_0101";
	private UserAuthenticationClient mUserAuthClient;
	private WeakReference<UpdateAccountListener> mListenerRef;
	private UpdateAccountRequestModel mRequestModel;
	private CreateAndUpdateAccountResponseModel mResponseModel;
	private AdidasOAuthClient mAdidasOAuthClient;
	private boolean mMakePersistent = false;

	public UpdateAccountAsyncTask(UserAuthenticationClient userAuthenticationClient,
			AdidasOAuthClient adidasOAuthClient, UpdateAccountRequestModel updateAccountRequestModel,
			UpdateAccountListener eventListener, boolean makePersistent) {
		mRequestModel = updateAccountRequestModel;
		mUserAuthClient = userAuthenticationClient;
		mListenerRef = new WeakReference<UpdateAccountListener>(eventListener);
		mAdidasOAuthClient = adidasOAuthClient;
		mMakePersistent = makePersistent;

	}

	@Override
	protected Exception doInBackground(Void... params) {

		String response = null;
		try {
			response = mUserAuthClient.doUpdateAccountAndGetDataFromServer(mRequestModel);
			mResponseModel = new CreateAndUpdateAccountResponseModel();
			mResponseModel.fromJson(response);
		} catch (SupernovaException supernovaException) {
			// Only this code triggers a refresh; the else branch returns every other
			// SupernovaException code unchanged.
			if (supernovaException.errorCode.equals(EXPIRED_OR_INVALID_TOKEN)) {
				try {
					// The OAuth client first gets the currently stored token so the refresh starts
					// from it; the refreshed token is then stored, and kept persistently when
					// makePersistent was set.
					mAdidasOAuthClient.setTokenModel(mUserAuthClient.getAdidasToken());
					mUserAuthClient.setAdidasToken(mAdidasOAuthClient.refreshAccessToken(), mMakePersistent);
					// wait before retrying with the refreshed token
					Thread.sleep(2000);
					response = mUserAuthClient.doUpdateAccountAndGetDataFromServer(mRequestModel);
					mResponseModel = new CreateAndUpdateAccountResponseModel();
					mResponseModel.fromJson(response);
				} catch (Exception e) {
					return e;
				}
			} else
				return supernovaException;
		} catch (Exception e) {
			return e;
		}

		return null;
	}

	@Override
	protected void onPostExecute(Exception supernovaException) {

		UpdateAccountListener listener = mListenerRef.get();
		if (listener != null) {
			if (supernovaException != null) {
				// A result whose class is exactly SupernovaException passes through unchanged;
				// anything else is wrapped.
				if (supernovaException.getClass() == SupernovaException.class) {
					listener.onUpdateAccountError((SupernovaException) supernovaException);
				} else {
					listener.onUpdateAccountError(new SupernovaException(supernovaException));
				}
			} else {
				listener.onUpdateAccountSuccess(mResponseModel);
			}
		}

	}

}
