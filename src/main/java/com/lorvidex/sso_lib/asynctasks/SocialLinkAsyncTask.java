/*
 * Sends a social link request through the authentication client, checks the response condition
 * code against an accepted set, and only then parses the body into a response model. On the main
 * thread it stores any OAuth token from that model through the client, persisting it when
 * requested, and then reports success or a SupernovaException to the listener. The model field is
 * written only in the background step, so a null result guarantees it is set.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.models.TokenModel;
import com.lorvidex.sso_lib.models.response.SocialLinkResponseModel;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

import common.DefaultErrorParser;

/**
 * Runs the social link request off the main thread and hands the result to the listener on the
 * main thread. A null result means success. The listener is held weakly, so the task does not keep
 * it alive. If it has been collected, no callback runs, but a returned token is still stored.
 */
public class SocialLinkAsyncTask extends AsyncTask<Void, Void, Exception> {

	private UserAuthenticationClient mUserAuthClient;

	private WeakReference<SocialLinkAsyncTaskListener> mListenerRef;

	private String mPassword;

	private SocialLinkResponseModel mResponseModel;
	/**
	 * Passed to the client when the returned token is stored; the short constructor leaves it
	 * false.
	 */
	private boolean mMakePersistent = false;
	private DefaultErrorParser mScvErrorParser = new DefaultErrorParser();

	public SocialLinkAsyncTask(
			UserAuthenticationClient userAuthenticationClient,
			SocialLinkAsyncTaskListener eventListener) {
		this(userAuthenticationClient, null, false, eventListener);

	}

	public SocialLinkAsyncTask(
			UserAuthenticationClient mUserAuthClient, String password, boolean makePersistent ,
			SocialLinkAsyncTaskListener eventListener) {
		this.mUserAuthClient = mUserAuthClient;
		mListenerRef = new WeakReference<SocialLinkAsyncTaskListener>(
				eventListener);
		this.mPassword = password;
		mMakePersistent = makePersistent;
	}

	@Override
	protected Exception doInBackground(Void... params) {

		String response = null;
		String errorCode = null;
		try {

			// An empty password is treated like null, so "" also sends the no-argument request.
			if (mPassword != null && !mPassword.isEmpty()) {
				response = mUserAuthClient.doSocialLinkRequest(mPassword);
			} else {
				response = mUserAuthClient.doSocialLinkRequest();
			}

            errorCode = getConditionCode(response);
			// Any code outside the accepted set, including a null code, aborts before the body is
			// parsed; the catch below returns the thrown exception as the task result.
			if (!positiveConditionCode(errorCode)) {
				throw new SupernovaException(getErrorMessage(response), errorCode);
			}
            mResponseModel = new SocialLinkResponseModel();
            mResponseModel.fromJson(response);
		} catch (Exception e) {
			return e;
		}

		return null;
	}

	private String getConditionCode(String response) {
		return mScvErrorParser.getErrorCode(response);
	}

	private String getErrorMessage(String response) {
		return mScvErrorParser.getErrorMessage(response);
	}

	private boolean positiveConditionCode(String errorCode) {
		// Case is ignored, and a null code matches none of the three literals, so it counts as a
		// failure.
		return "SCV_SCL_LNK_0001".equalsIgnoreCase(errorCode) ||
        "SCV_SCL_LNK_0002".equalsIgnoreCase(errorCode) ||
        "SCV_SCL_LNK_0003".equalsIgnoreCase(errorCode);
	}

	@Override
	protected void onPostExecute(Exception supernovaException) {

		SocialLinkAsyncTaskListener listener = mListenerRef.get();
		if (supernovaException == null && mResponseModel.hasOAuthToken()) {
			mUserAuthClient.setAdidasToken(new TokenModel(mResponseModel.getOAuthToken()), mMakePersistent);
		}
		if (listener != null) {
			if (supernovaException != null) {
				// Only an exception of exactly this class is passed through; subclasses and any
				// other exception are wrapped in a new SupernovaException.
				if (supernovaException.getClass() == SupernovaException.class) {
					listener.onSocialLinkError((SupernovaException) supernovaException);
				} else {
					listener.onSocialLinkError(new SupernovaException(supernovaException));
				}
			} else {
                listener.onSocialLinkSuccess(mResponseModel);
			}
		}

		super.onPostExecute(supernovaException);
	}

    public interface SocialLinkAsyncTaskListener {

        void onSocialLinkSuccess(SocialLinkResponseModel responseModel);

        void onSocialLinkError(SupernovaException supernovaException);
    }
}
