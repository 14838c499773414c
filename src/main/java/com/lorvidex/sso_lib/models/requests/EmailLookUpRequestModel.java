/*
 * Holds an email lookup request as string entries in the inherited mAttributes map: email, country
 * of site, source, legal entity and version. checkMandatoryFields requires email and country of
 * site and treats whitespace-only values as missing. GenericLookUpRequestModel extends this class,
 * overrides that check and gives version a default.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;

import com.lorvidex.scv.common.exception.MandatoryFieldException;


public class EmailLookUpRequestModel extends Model {

    protected static final String LEGAL_ENTITY = "legalEntity";
    protected static final String VERSION = "version";
    protected static final String SOURCE = "source";
    protected static final String EMAIL = "email";
    protected static final String COUNTRY_OF_SITE = "countryOfSite";

    public String getEmail(){
        return mAttributes.get(EMAIL);
    }

    public void setEmail(String email){
        mAttributes.put(EMAIL,email);
    }

    public String getSource(){
        return mAttributes.get(SOURCE);
    }

    public void setSource(String source){
        mAttributes.put(SOURCE,source);
    }

    public String getCountryOfSite(){
        return mAttributes.get(COUNTRY_OF_SITE);
    }

    public void setCountryOfSite(String country){
        mAttributes.put(COUNTRY_OF_SITE,country);
    }

    public String getLegalEntity(){
        return mAttributes.get(LEGAL_ENTITY);
    }

    public void setLegalEntity(String legalEntity){
        mAttributes.put(LEGAL_ENTITY,legalEntity);
    }

    /**
     * Version has no default in this class; GenericLookUpRequestModel sets "10.0" in an instance
     * initializer.
     */
    public String getVersion(){ return mAttributes.get(VERSION); }

    public void setVersion(String version){ mAttributes.put(VERSION,version); }

    /**
     * Check if the mandatory fields are available
     * @throws MandatoryFieldException if one of the mandatory fields is not available
     */
    public void checkMandatoryFields() throws MandatoryFieldException{

        // Email is checked before country, so when both are missing the exception names Email.
        if(getEmail() == null || getEmail().trim().equals("")) throw new MandatoryFieldException("Email");

        if (getCountryOfSite() == null || getCountryOfSite().trim().equals("")) throw new MandatoryFieldException("Country of Site");

    }
}
