package com.lorvidex.sso_lib.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error state is set only through setErrorMessage; the constructors leave it clear.
 */
public class TokenModel implements Cloneable {
    private String mAccessToken = "";
    private String mRefreshToken = "";
    private String mErrorMessage = "";
    private boolean mHasError = false;

    public TokenModel(String accessToken, String refreshToken) {
        this.mAccessToken = accessToken;
        this.mRefreshToken = refreshToken;
    }

    public TokenModel(String accessToken) {
        // The refresh token defaults to "".
        this(accessToken, "");
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * Indicates if this instance has an error.
     *
     * @return True, if it has error, false otherwise.
     */
    public boolean hasError() {
        return mHasError;
    }

    /**
     * Returns the error message of this instance.
     *
     * @return The error message.
     */
    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * Sets the error message.
     *
     * @param errorMessage The error message.
     */
    public void setErrorMessage(String errorMessage) {
        // The flag is set even for a null or empty message, so check hasError rather than the
        // message.
        this.mHasError = true;
        this.mErrorMessage = errorMessage;
    }

    /**
     * Parses an TokenModel from the given json string.
     *
     * @param json The json string.
     * @return An instance of TokenModel.
     *
     * @throws JSONException Thrown if it could not create the instance from the json string.
     */
    public static TokenModel parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // Both keys are required. getString throws JSONException if either is missing, and no
        // partial model is returned.
        String refreshToken = object.getString("refresh_token");
        String accessToken = object.getString("access_token");

        return new TokenModel(accessToken, refreshToken);
    }

    @Override
    public Object clone() {
        TokenModel model = null;
        try {
            // Shallow copy. The fields are strings and a boolean, so nothing mutable is shared.
            model = (TokenModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return model;
    }
}
