package com.lorvidex.connectcore.actions;

/**
 * This class is representation of GET Password signal response JSONObject.
 *
 */
public class GetAuthDataResponse extends ConnectResponse {

   /**
    * This stays false until it is set, so an unset response reads as having no password.
    */
   private  boolean mPasswordExists;

    /**
     * Returns whether password exist
     *
     * @return whether a password exists
     */
    public boolean isPasswordExists() {
        return mPasswordExists;
    }


    /**
     * Setter for password exists
     *
     * @param passwordExists
     */
    public void setPasswordExists(final boolean passwordExists) {
        mPasswordExists = passwordExists;
    }


}
