/*
 * Holds the session's token, user and Facebook avatar URL, and works out a display email and name
 * by decoding the access token's JWT payload, falling back to the User's email when that payload
 * lacks them. The access, refresh and type getters return null when no token is held.
 */
package com.lorvidex.connectcore.auth;

import android.text.TextUtils;
import android.util.Base64;

import com.lorvidex.connectcore.token.Token;
import com.lorvidex.connectcore.user.User;
import com.google.gson.Gson;

public class SessionData {

    private Token mToken;

    private String mFacebookAvatarUrl;

    private User mUser;

    public SessionData(Token token, User user) {
        mToken = token;
        mUser = user;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public User getUser() {
        return mUser;
    }

    public String getAccessToken() {
        return mToken != null ? mToken.getAccessToken() : null;
    }

    /**
     * Requires a token to be set, because mToken is used here without a null check.
     */
    public long getExpiryTime() {
        return mToken.getExpiryTime();
    }

    public String getRefreshToken() {
        return mToken != null ? mToken.getRefreshToken() : null;
    }

    public String getTokenType() {
        return mToken != null ? mToken.getTokenType() : null;
    }

    public void setFacebookAvatarUrl(String facebookAvatarUrl) {
        mFacebookAvatarUrl = facebookAvatarUrl;
    }

    public String getFacebookAvatarUrl() {
        return mFacebookAvatarUrl;
    }

    public String getUserEmail() {
        String email = null;
        UserData userData = obtainDataFromToken();
        if (userData != null) {
            email = userData.getEmail();
        }
        // A null or empty email from the token falls back to the User's email; if mUser is null,
        // the token value is returned even when it is empty.
        return TextUtils.isEmpty(email) && mUser != null ? mUser.getEmail() : email;
    }

    public String getUserName() {
        String name = null;
        UserData tokenData = obtainDataFromToken();
        if (tokenData != null) {
            // With first_name "A" and last_name "B" the name is "A B"; if only one of them is
            // present, that one is used alone.
            if (tokenData.getFirstName() != null && tokenData.getLastName() != null) {
                name = tokenData.getFirstName() + " " + tokenData.getLastName();
            } else if (tokenData.getFirstName() != null) {
                name = tokenData.getFirstName();
            } else if (tokenData.getLastName() != null) {
                name = tokenData.getLastName();
            }
            // Only an empty result falls back to the email here; first and last names that are
            // both empty give " ", which is not empty.
            if (TextUtils.isEmpty(name)) {
                //try to get username from email
                name = tokenData.getEmail();
            }
        }
        // The last fallback is the User's email, not a name.
        return TextUtils.isEmpty(name) && mUser != null ? mUser.getEmail() : name;
    }

    public UserData obtainDataFromToken() {
        UserData tokenData = null;
        if (mToken != null && mToken.getAccessToken() != null) {
            String jwtToken = mToken.getAccessToken();
            // Splits the token on dots; only the second segment, the payload, is read.
            String[] splitToken = jwtToken.split("\\.");
            if (splitToken.length >= 2) {
                // Decodes base64url. Malformed input makes Base64.decode throw
                // IllegalArgumentException, and bad JSON makes Gson throw, so both reach
                // getUserEmail and getUserName.
                String tokenBody = new String(Base64.decode(splitToken[1], Base64.URL_SAFE));
                tokenData = new Gson().fromJson(tokenBody, UserData.class);
            }
        }
        return tokenData;
    }
}
