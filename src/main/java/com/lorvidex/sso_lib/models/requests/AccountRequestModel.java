/*
 * Keeps the fields of an account request as strings in the inherited mAttributes map, one key
 * constant per field, with typed getters and setters that convert on the way in and out. Gender
 * and email format are stored as enum names and read back by string comparison, with NONE when
 * nothing matches. Height and weight are stored as decimal strings and read back as 0 when absent.
 * The consent list alone is held in its own field rather than in the map, and
 * CreateAccountRequestModel.asJson writes it into the JSON itself.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;

import java.util.ArrayList;

import com.lorvidex.sso_lib.models.ConsentModel;

public class AccountRequestModel extends Model {


    protected static final String EMAIL = "email";
    protected static final String CONSENTS = "consents";
    protected static final String CONSENT = "consent";
    /**
     * Kept outside mAttributes; when it is null or empty, CreateAccountRequestModel.asJson adds no
     * consents entry.
     */
    public ArrayList<ConsentModel> consents;
    protected static final String GENDER = "gender";
    protected static final String HEIGHT = "height";
    protected static final String WEIGHT = "weight";
    protected static final String DATE_OF_BIRTH = "dateOfBirth";
    protected static final String MIN_AGE_CONFIRMATION = "minAgeConfirmation";
    protected static final String COUNTRY_OF_SITE = "countryOfSite";
    protected static final String ALTERNATE_EMAIL = "alternateEmail";
    protected static final String EMAIL_FORMAT = "emailFormat";
    protected static final String SOURCE = "source";
    protected static final String FIRST_NAME = "firstName";
    protected static final String MIDDLE_NAME = "middleName";
    protected static final String LAST_NAME = "lastName";

    public String getEmail(){
        return mAttributes.get(EMAIL);
    }

    public void setEmail(String email){
        mAttributes.put(EMAIL,email);
    }

    public Gender getGender(){
        // A missing entry and any value other than exactly "M" or "F" (case-sensitive) both give
        // NONE, so "m" reads as NONE.
        if (mAttributes.get(GENDER) == null) return Gender.NONE;
        if(mAttributes.get(GENDER).equals(Gender.M.name())) return Gender.M;
        if(mAttributes.get(GENDER).equals(Gender.F.name())) return Gender.F;
        return Gender.NONE;
    }

    public void setGender(Gender gender){
        // A null argument leaves any earlier gender in place rather than clearing it.
        if(gender != null){
            mAttributes.put(GENDER,gender.name());
        }
    }

    public void setHeight(int height){
        mAttributes.put(HEIGHT,String.valueOf(height));
    }

    public int getHeight(){
        // An absent entry reads as 0, so a stored 0 cannot be told from unset; a stored string
        // that is not an integer makes Integer.parseInt throw NumberFormatException.
        return mAttributes.get(HEIGHT) != null ? Integer.parseInt(mAttributes.get(HEIGHT)) : 0;
    }

    public void setWeight(int weight){
        mAttributes.put(WEIGHT,String.valueOf(weight));
    }

    public int getWeight(){
        return mAttributes.get(WEIGHT) != null ? Integer.parseInt(mAttributes.get(WEIGHT)) : 0;
    }

    public String getDateOfBirth(){
        return mAttributes.get(DATE_OF_BIRTH);
    }

    public void setDateOfBirth(String dob){
        mAttributes.put(DATE_OF_BIRTH,dob);
    }

    public boolean isMinAgeConfirmation(){
        // True only for the exact string "Y"; because the setter removes the key for false, an
        // absent key means not confirmed.
        return mAttributes.get(MIN_AGE_CONFIRMATION) != null && mAttributes.containsKey(MIN_AGE_CONFIRMATION) && mAttributes.get(MIN_AGE_CONFIRMATION).equals("Y") ;
    }

    public void setMinAgeConfirmation(boolean isConfirmed){
        if(isConfirmed) {
            mAttributes.put(MIN_AGE_CONFIRMATION, "Y");
        }else{
            // Removing the key instead of storing "N" leaves it absent, which
            // CreateAccountRequestModel.checkMandatoryFields reads as unconfirmed when no date of
            // birth is given.
            mAttributes.remove(MIN_AGE_CONFIRMATION);
        }
    }

    public String getCountryOfSite(){
        return mAttributes.get(COUNTRY_OF_SITE);
    }

    public void setCountryOfSite(String country){
        mAttributes.put(COUNTRY_OF_SITE,country);
    }

    public ArrayList<ConsentModel> getConsents(){
        return consents;
    }

    public void setConsents(ArrayList<ConsentModel> consents){
        // The caller's list is kept by reference, so later changes to it show up in the serialised
        // consents.
        this.consents = consents;
}

    public String getAlternateEmail(){
        return mAttributes.get(ALTERNATE_EMAIL);
    }

    public void setAlternateEmail(String email){
        mAttributes.put(ALTERNATE_EMAIL,email);
    }

    public EmailFormat getEmailFormat(){
        // The comparison ignores case, so a stored "html" or "Html" both give HTML, and any other
        // value gives NONE.
        if(mAttributes.get(EMAIL_FORMAT).toLowerCase().equals(EmailFormat.HTML.name().toLowerCase())) return EmailFormat.HTML;
        if(mAttributes.get(EMAIL_FORMAT).toLowerCase().equals(EmailFormat.TEXT.name().toLowerCase())) return EmailFormat.TEXT;
        return EmailFormat.NONE;
    }

    public void setEmailFormat(EmailFormat emailFormat){
        // toString of these constants is their name, so HTML is stored as "HTML", which
        // getEmailFormat matches back.
        mAttributes.put(EMAIL_FORMAT, emailFormat.toString());
    }

    public String getSource(){
        return mAttributes.get(SOURCE);
    }

    public void setSource(String source){
        mAttributes.put(SOURCE,source);
    }

    public void setFirstName(String firstName){
        mAttributes.put(FIRST_NAME,firstName);
    }

    public void setMiddleName(String middleName){
        mAttributes.put(MIDDLE_NAME,middleName);
    }

    public void setLastName(String lastName){
        mAttributes.put(LAST_NAME,lastName);
    }

    public String getFirstName(){
        return mAttributes.get(FIRST_NAME);
    }

    public String getMiddleName(){
        return mAttributes.get(MIDDLE_NAME);
    }

    public String getLastName(){
        return mAttributes.get(LAST_NAME);
    }

    public enum Gender{
        M,
        F,
        NONE
    }

    public enum EmailFormat{
        HTML,
        TEXT,
        NONE
    }
}
