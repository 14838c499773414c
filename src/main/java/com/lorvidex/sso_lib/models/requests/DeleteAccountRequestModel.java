/*
 * Collects the fields of an account deletion request as strings in the inherited mAttributes map,
 * through setters only.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;


public class DeleteAccountRequestModel extends Model {

    public  static  final  String COUNTRY_OF_SITE = "countryOfSite";
    private static final String SOURCE = "source";
    public static final String SEND_MAIL = "sendMail";
    public static final String COMMUNICATION_LANGUAGE = "communicationLanguage";

    public void setSource(String source){
        mAttributes.put(SOURCE,source);
    }

    public void setCountryOfSite(String country){
        mAttributes.put(COUNTRY_OF_SITE,country);
    }

    public void sendEmail(boolean flag){
        // Unlike the min-age confirmation in AccountRequestModel, false is stored as "N" rather
        // than removing the key.
        if(flag) mAttributes.put(SEND_MAIL,"Y");
        else mAttributes.put(SEND_MAIL,"N");
    }

    public void setCommunicationLanguage(String language){
        mAttributes.put(COMMUNICATION_LANGUAGE,language);
    }
}
