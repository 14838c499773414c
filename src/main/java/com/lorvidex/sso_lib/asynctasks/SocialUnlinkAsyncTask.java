/*
 * Sends a social unlink request for the given source name off the main thread, parses the reply
 * into a response model and reports the outcome on the main thread to a weakly held listener.
 * Unlike the link task, no condition code is checked and no token is stored: any reply that parses
 * without throwing counts as success. If the listener has been collected, no callback runs.
 */
package com.lorvidex.sso_lib.asynctasks;

import android.os.AsyncTask;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.sso_lib.interfaces.SocialUnlinkListener;
import com.lorvidex.sso_lib.models.response.SocialUnlinkResponseModel;
import com.lorvidex.sso_lib.oauth.requests.UserAuthenticationClient;

import java.lang.ref.WeakReference;

public class SocialUnlinkAsyncTask extends AsyncTask<Void, Void, Exception> {

    private UserAuthenticationClient mUserAuthClient;

    private WeakReference<SocialUnlinkListener> mListenerRef;

    private String mSocialSourceName;

    private SocialUnlinkResponseModel mResponseModel;

    public SocialUnlinkAsyncTask(
            UserAuthenticationClient mUserAuthClient, String socialSourceName,
            SocialUnlinkListener eventListener) {
        this.mUserAuthClient = mUserAuthClient;
        mListenerRef = new WeakReference<SocialUnlinkListener>(
                eventListener);
        this.mSocialSourceName = socialSourceName;
    }

    @Override
    protected Exception doInBackground(Void... params) {

        String response = null;
        try {
            response  = mUserAuthClient.doSocialUnLinkRequest(mSocialSourceName);
            mResponseModel = new SocialUnlinkResponseModel();
            mResponseModel.fromJson(response);
        } catch (Exception e) {
            // Returning rather than throwing lets onPostExecute see the failure on the main
            // thread.
            return e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Exception exception) {

        SocialUnlinkListener listener = mListenerRef.get();
        if (listener != null) {
            if (exception != null) {
                // Exceptions whose class is exactly SupernovaException pass through as they are;
                // every other exception, subclasses included, is wrapped.
                if (exception.getClass() == SupernovaException.class) {
                    listener.onSocialUnlinkError((SupernovaException) exception);
                } else {
                    listener.onSocialUnlinkError(new SupernovaException(exception));
                }
            } else {
                listener.onSocialUnlinkSuccess(mResponseModel);
            }
        }

        super.onPostExecute(exception);
    }
}
