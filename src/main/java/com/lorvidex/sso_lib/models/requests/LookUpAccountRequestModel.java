/*
 * Builds an account lookup request whose include flags choose which parts of the account come
 * back: personal information, addresses, social applications, newsletter and newsletter-type
 * subscriptions, and loyalty information. Each flag is stored in the inherited mAttributes map as
 * "Y" or "N", and the is* readers compare against "Y". checkMandatoryFields ties two flags to
 * companion values: newsletter-type subscriptions need a newsletter language, and newsletter
 * subscriptions need a newsletter domain. The address list of integers is held in a field outside
 * the map.
 */
package com.lorvidex.sso_lib.models.requests;

import com.lorvidex.common.model.Model;

import com.lorvidex.scv.common.exception.MandatoryFieldException;
import com.lorvidex.sso_lib.models.MemberLoyaltyModel;

import java.util.ArrayList;


public class LookUpAccountRequestModel extends Model {

    private static final String INCLUDE_PERSONAL_INFORMATION = "includePersonalInformation";
    private static final String NO ="N";
    private static final String YES = "Y";
    private static final String INCLUDE_SOCIAL_APPLICATION = "includeSocialApplication";
    private static final String ADDRESS_TYPE= "addressType";
    private static final String ADDRESSES_FOR_COUNTRY = "addressesForCountry";
    private static final String NEWSLETTER_DOMAIN = "newsletterDomain" ;
    private static final String INCLUDE_NEWSLETTER_TYPE_SUBSCRIPTIONS = "includeNewsletterTypeSubscriptions";
    private static final String INCLUDE_NEWSLETTER_SUBSCRIPTIONS = "includeNewsletterSubscriptions";
    private static final String INCLUDE_ADDRESSES = "includeAddresses";
    private static final String COUNTRY_OF_SITE = "countryOfSite";
    private static final String SOURCE = "source";
    private static final String VERSION = "version";
    private static final String  INCLUDE_LOYALTY_INFORMATION = "includeLoyaltyInformation";
    private static final String LOYALTY_TYPE = "loyaltyType";
    private static final String NEWSLETTER_LANGUAGE = "newsletterLanguage";
    /**
     * Held outside mAttributes and stored by reference; no method in this class writes it into the
     * map.
     */
    private ArrayList<Integer> arrayList;



    public void setIncludeSocialApplication(boolean includeSocialApplication){
        // Stored as "Y" or "N" like the other include flags; this class offers no matching is*
        // reader.
        mAttributes.put(INCLUDE_SOCIAL_APPLICATION,(includeSocialApplication)?YES:NO);
    }

    public void setIncludePersonalInformation(boolean includePersonalInformation){
        if(includePersonalInformation) mAttributes.put(INCLUDE_PERSONAL_INFORMATION,YES);
        else mAttributes.put(INCLUDE_PERSONAL_INFORMATION,NO);
    }

    public boolean isIncludePersonalInformation(){
         // Calls equals on the stored entry, so setIncludePersonalInformation must have run first;
         // true only for exactly "Y".
         return   mAttributes.get(INCLUDE_PERSONAL_INFORMATION).equals(YES);
    }

    public void setIncludeAdresses(boolean includeAddresses){
        if(includeAddresses) mAttributes.put(INCLUDE_ADDRESSES,YES);
        else mAttributes.put(INCLUDE_ADDRESSES,NO);
    }

    public boolean isIncludeAdresses(){
        // Same precondition: setIncludeAdresses must have stored a value before this is read.
        return   mAttributes.get(INCLUDE_ADDRESSES).equals(YES);
    }

    public void setIncludeNewsletterSubscriptions(boolean includeNewsletterSubscriptions){
        if(includeNewsletterSubscriptions) mAttributes.put(INCLUDE_NEWSLETTER_SUBSCRIPTIONS,YES);
        else mAttributes.put(INCLUDE_NEWSLETTER_SUBSCRIPTIONS,NO);
    }

    public boolean isIncludeNewsletterSubscriptions(){
        // Requires an earlier setIncludeNewsletterSubscriptions call; when true,
        // checkMandatoryFields also requires a newsletter domain.
        return   mAttributes.get(INCLUDE_NEWSLETTER_SUBSCRIPTIONS).equals(YES);
    }

    public void setIncludeNewsletterTypeSubscriptions(boolean includeNewsletterTypeSubscriptions){
        if(includeNewsletterTypeSubscriptions ) mAttributes.put(INCLUDE_NEWSLETTER_TYPE_SUBSCRIPTIONS,YES);
        else mAttributes.put(INCLUDE_NEWSLETTER_TYPE_SUBSCRIPTIONS,NO);
    }

    public boolean isIncludeNewsletterTypeSubscriptions(){
        // Requires an earlier setIncludeNewsletterTypeSubscriptions call; when true,
        // checkMandatoryFields also requires a newsletter language.
        return  mAttributes.get(INCLUDE_NEWSLETTER_TYPE_SUBSCRIPTIONS).equals(YES);
    }

    public void setAddressesForCountry(String addressesForCountry){
        mAttributes.put(ADDRESSES_FOR_COUNTRY,addressesForCountry);
    }

    public  String getAddressesForCountry(){
        return mAttributes.get(ADDRESSES_FOR_COUNTRY);
    }

    public void setNewsletterDomain(String newsletterDomain){
        mAttributes.put(NEWSLETTER_DOMAIN,newsletterDomain);
    }

    public String getNewsletterDomain(){
        return mAttributes.get(NEWSLETTER_DOMAIN);
    }

    public void setAddresses(ArrayList<Integer> addresses){
        arrayList = addresses;
    }

    public ArrayList<Integer> getAddresses(){
        return arrayList;
    }

    public void setAddressType(AddressType addressType){
        // Stored as the enum name, so BILLING gives "BILLING"; getAddressType returns that string,
        // not the enum.
        mAttributes.put(ADDRESS_TYPE,addressType.name());
    }

    public String getAddressType(){
        return mAttributes.get(ADDRESS_TYPE);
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

    public void setCountryOfSite(String contry){
        mAttributes.put(COUNTRY_OF_SITE,contry);
    }

    public String getCountryOfSite(){
        return mAttributes.get(COUNTRY_OF_SITE);
    }

    public void setNewsletterLanguage(String newsletterLanguage){
        mAttributes.put(NEWSLETTER_LANGUAGE,newsletterLanguage);
    }

    /**
     * Reads the newsletterLanguage entry that checkMandatoryFields requires when newsletter-type
     * subscriptions are requested.
     */
    public String getNewsLetterLanguage(){
        return mAttributes.get(NEWSLETTER_LANGUAGE);
    }

    public void setIncludeLoyaltyInformation(boolean flag){
        if(flag) mAttributes.put(INCLUDE_LOYALTY_INFORMATION,YES);
        else  mAttributes.put(INCLUDE_LOYALTY_INFORMATION,NO);
    }

    public boolean isIncludeLoyaltyInformation(){
        // Requires an earlier setIncludeLoyaltyInformation call, like the other is* readers.
        return mAttributes.get(INCLUDE_LOYALTY_INFORMATION).equals(YES);
    }

    public void setLoyaltyType(MemberLoyaltyModel.LoyaltyType type){
        // Stored via toString of MemberLoyaltyModel.LoyaltyType; getLoyaltyType hands back that
        // string.
        mAttributes.put(LOYALTY_TYPE,type.toString());
    }

    public String getLoyaltyType(){
        return mAttributes.get(LOYALTY_TYPE);
    }

    /**
     * Check if the mandatory fields are available
     * @throws MandatoryFieldException if one of the mandatory fields is not available
     */
    public void checkMandatoryFields() throws MandatoryFieldException{
        // Only the presence of the newsletterLanguage key is tested, not its content, and a flag
        // stored as "N" or never set skips the check; setIncludeNewsletterTypeSubscriptions(true)
        // without setNewsletterLanguage throws "newsletterLanguage".
        if(mAttributes.get(INCLUDE_NEWSLETTER_TYPE_SUBSCRIPTIONS) != null && mAttributes.get(INCLUDE_NEWSLETTER_TYPE_SUBSCRIPTIONS).equals(YES) && !mAttributes.containsKey(NEWSLETTER_LANGUAGE))  {
            throw  new MandatoryFieldException("newsletterLanguage");
        }

        // The same rule for plain subscriptions: "Y" without a newsletterDomain key throws
        // "newsletterDomain". The type check above runs first, so its message wins when both are
        // missing.
        if(mAttributes.get(INCLUDE_NEWSLETTER_SUBSCRIPTIONS) != null && mAttributes.get(INCLUDE_NEWSLETTER_SUBSCRIPTIONS).equals(YES) && !mAttributes.containsKey(NEWSLETTER_DOMAIN)){
            throw new MandatoryFieldException("newsletterDomain");
        }
    }

    public enum AddressType{
        HOME,
        BILLING,
        SHIPPING,
        OTHERS
    }

}
