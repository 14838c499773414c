/*
 * Builds authorization-code login URLs from a base URL and client id, with optional scope and
 * pfidpadapterid parameters, and wraps any URL in a view intent. Each generated URL is kept in
 * mUrl. When a Context was given, it is also saved in the private UA_PREFS file, and withOnly
 * later reads it back from there and appends the text Only. Parameter values are appended as
 * given, without URL encoding.
 */
package com.lorvidex.sso_lib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.lorvidex.sso_lib.oauth.requests.AdidasOAuthClient;

import java.util.Locale;

public class IntentUriGenerator {
    private String SOCIAL_LOGIN_PAGE = "";

    private static final String SOCIAL_URL = "SOCIAL_LOGIN_URL";
    private static final String UA_PREFS = "UA_PREFS";

    private String mUrl;
    private Context mContext;

    /**
     * Without a Context nothing is persisted, so withOnly falls back to the URL held from the last
     * generate call on this instance.
     */
    public IntentUriGenerator(String SSO_URL, String clientId) {
        SOCIAL_LOGIN_PAGE = SSO_URL + "?client_id=" + clientId + "&response_type=code";
    }

    public IntentUriGenerator(Context context, String SSO_URL, String clientId) {
        SOCIAL_LOGIN_PAGE = SSO_URL + "?client_id=" + clientId + "&response_type=code";
        mContext = context;
    }

    public String generateUriForSocialNetwork(AdidasOAuthClient.SocialNetwork socialNetwork,
                                              String scope) {
        mUrl = SOCIAL_LOGIN_PAGE;

        if(scope != null && !scope.isEmpty()) {
            mUrl += "&scope=" + scope;
        }

        if (socialNetwork != AdidasOAuthClient.SocialNetwork.NONE) {
            // Lower-cases the enum constant's name with a fixed English locale so the result does
            // not change with the device language; a constant named X_Y becomes x_y.
            mUrl += "&pfidpadapterid=" + socialNetwork.name().toLowerCase(Locale.ENGLISH);
        }

        saveUrlInPreferences(mUrl);
        return mUrl;
    }

    public String generateUriForAdapterId(String pfidpAdapterId) {
        mUrl = SOCIAL_LOGIN_PAGE;

        // Null, empty or whitespace-only IDs leave the base URL unchanged; any other ID is
        // appended untrimmed.
        if(pfidpAdapterId != null && !pfidpAdapterId.trim().equals("")) {
            mUrl += "&pfidpadapterid=" + pfidpAdapterId;
        }

        saveUrlInPreferences(mUrl);
        return mUrl;
    }

    private void saveUrlInPreferences(String loginUrl) {

        if(mContext != null) {
            SharedPreferences sharedPreferencesUrl = mContext.getSharedPreferences(UA_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = sharedPreferencesUrl.edit();
            prefsEditor.putString(SOCIAL_URL, loginUrl);
            prefsEditor.commit();
        }
    }


    private String readUrlFromPreferences() {
        if(mContext != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(UA_PREFS, Context.MODE_PRIVATE);
            mUrl = prefs.getString(SOCIAL_URL, null);
        }
        return mUrl;

    }

    public String  withOnly() {
        mUrl = readUrlFromPreferences();

        return mUrl + "Only";
    }

    public Intent getIntent(String url) {
        return new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
    }
}
