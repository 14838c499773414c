/*
 * Describes a reference-data query: a type chosen at construction plus optional filters. Each
 * filter setter stores its value and also passes it as a named parameter to a Criteria that is
 * created lazily, so getCriteria stays null until the first filter is set. Setters return this for
 * chaining, and parameters reach the Criteria in the order the setters are called.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.scv.model.Criteria;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GetMasterDataRequest extends ConnectRequest {

  /**
   * Marker for masterDataType arguments. Source retention makes it a hint only, and nothing checks
   * the value at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface MasterDataType {
  }

  /**
   * String constants that can be passed as the master data type.
   */
  public static final String CONSENT_VERSION = "ConsentVersion";
  public static final String COUNTRY = "Country";
  public static final String NEWSLETTERS = "Newsletters";

  private String mMasterDataType;
  private String mLanguage;
  private String mIsoA2code;
  private String mLegalEntityCode;
  private String mConsentType;
  private String mDomainName;
  private String mTopicParentId;
  private String mShortName;
  private String mMinimumAge;
  private String mZipCode;
  private String mIsdCode;
  /**
   * Null until a filter setter runs, then created once by criteriaInitialization.
   */
  private Criteria mCriteria = null;

  public GetMasterDataRequest(@MasterDataType String masterDataType) {
    this.mMasterDataType = masterDataType;
  }

  /**
   * Calling a setter twice passes the name to addParameter twice, while the field keeps only the
   * last value. How repeats are treated is up to Criteria.
   */
  public GetMasterDataRequest setLanguage(String language) {
    mLanguage = language;
    criteriaInitialization();
    mCriteria.addParameter("language", mLanguage);
    return this;
  }

  public GetMasterDataRequest setIsoA2code(String isoA2code) {
    mIsoA2code = isoA2code;
    criteriaInitialization();
    mCriteria.addParameter("isoA2Code", mIsoA2code);
    return this;
  }

  public GetMasterDataRequest setLegalEntityCode(String legalEntityCode) {
    mLegalEntityCode = legalEntityCode;
    criteriaInitialization();
    mCriteria.addParameter("legalEntityCode", mLegalEntityCode);
    return this;
  }

  public GetMasterDataRequest setConsentType(String consentType) {
    mConsentType = consentType;
    criteriaInitialization();
    mCriteria.addParameter("consentType", mConsentType);
    return this;
  }

  public GetMasterDataRequest setDomainName(String domainName) {
    this.mDomainName = domainName;
    criteriaInitialization();
    mCriteria.addParameter("domainName", mDomainName);
    return this;
  }

  public GetMasterDataRequest setTopicParentId(String topicParentId) {
    mTopicParentId = topicParentId;
    criteriaInitialization();
    mCriteria.addParameter("topicParentId", mTopicParentId);
    return this;
  }

  public GetMasterDataRequest setShortName(String shortName) {
    mShortName = shortName;
    criteriaInitialization();
    mCriteria.addParameter("shortName", mShortName);
    return this;
  }

  public GetMasterDataRequest setMinimumAge(String minimumAge) {
    mMinimumAge = minimumAge;
    criteriaInitialization();
    mCriteria.addParameter("minimumAge", mMinimumAge);
    return this;
  }

  /**
   * The criteria key is zipCodeRequired rather than zipCode, so the field name and the parameter
   * name differ.
   */
  public GetMasterDataRequest setZipCode(String zipCode) {
    mZipCode = zipCode;
    criteriaInitialization();
    mCriteria.addParameter("zipCodeRequired", mZipCode);
    return this;
  }

  public GetMasterDataRequest setIsdCode(String isdCode) {
    mIsdCode = isdCode;
    criteriaInitialization();
    mCriteria.addParameter("isdCode", mIsdCode);
    return this;
  }

  @MasterDataType
  public String getMasterDataType() {
    return mMasterDataType;
  }

  public String getIsdCode() {
    return mIsdCode;
  }

  public String getZipCode() {
    return mZipCode;
  }

  public String getMinimumAge() {
    return mMinimumAge;
  }

  public String getShortName() {
    return mShortName;
  }

  public String getTopicParentId() {
    return mTopicParentId;
  }

  public String getDomainName() {
    return mDomainName;
  }

  public String getConsentType() {
    return mConsentType;
  }

  public String getLegalEntityCode() {
    return mLegalEntityCode;
  }

  public String getLanguage() {
    return mLanguage;
  }

  public String getIsoA2code() {
    return mIsoA2code;
  }

  public Criteria getCriteria() {
    return mCriteria;
  }

  /**
   * Shared by every setter, so one Criteria is created and then reused for all parameters.
   */
  private void criteriaInitialization() {
    if (mCriteria == null) mCriteria = new Criteria();
  }
}
