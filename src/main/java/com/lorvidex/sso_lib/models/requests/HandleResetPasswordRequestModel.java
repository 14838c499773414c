/*
 * Holds the string fields of a password reset request in the inherited mAttributes map, one key
 * per field: email, country of site, communication language, expiry time, base URL, version and
 * source. Setters store their argument unchanged and getters read it back. This class applies no
 * validation, conversion or default values.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;


public class HandleResetPasswordRequestModel extends Model {


    /**
     * The keys are private, so code outside this class reaches these entries only through the
     * accessors.
     */
    private static final String EMAIL ="email";
    private static final String COUNTRY_OF_SITE = "countryOfSite";
    private static final String COMMUNICATION_LANGUAGE = "communicationLanguage";
    private static final String EXPIRY_TIME = "expiryTime";
    private static final String BASE_URL ="baseUrl";
    private static final String VERSION = "version";
    private static final String SOURCE = "source";

    public void setEmail(String email){
        mAttributes.put(EMAIL,email);
    }

    public String getEmail(){
        return  mAttributes.get(EMAIL);
    }

    public void setCountryOfSite(String country){
        mAttributes.put(COUNTRY_OF_SITE,country);
    }

    public String getCountryOfSite(){
        return mAttributes.get(COUNTRY_OF_SITE);
    }

    public void setCommunicationLanguage(String language){
        mAttributes.put(COMMUNICATION_LANGUAGE,language);
    }

    public String getCommunicationLanguage(){
        return mAttributes.get(COMMUNICATION_LANGUAGE);
    }

    /**
     * The expiry time is a plain string; its unit and format are left to the caller.
     */
    public void setExpiryTime(String expiryTime){
        mAttributes.put(EXPIRY_TIME,expiryTime);
    }

    public String getExpiryTime(){
        return mAttributes.get(EXPIRY_TIME);
    }

    public void setBaseUrl(String baseUrl){
        mAttributes.put(BASE_URL,baseUrl);
    }

    public String getBaseUrl(){
        return mAttributes.get(BASE_URL);
    }

    public void setVersion(String version){
        mAttributes.put(VERSION,version);
    }

    public String getVersion(){
        return mAttributes.get(VERSION);
    }

    public void setSource(String source){
        mAttributes.put(SOURCE,source);
    }

    public String getSource(){
        return mAttributes.get(SOURCE);
    }



}
