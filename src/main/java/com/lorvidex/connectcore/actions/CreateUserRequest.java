/*
 * Builds the payload for account creation. Email and password are always set, plus either a date
 * of birth or a minimum-age flag, depending on the constructor. Optional profile fields use
 * chained setters. Consumer attributes and consents are collected lazily, and their containers
 * stay null until the first add. The age flag is serialized by Gson through BooleanAdapter.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.adapter.BooleanAdapter;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connectcore.scv.model.Consents;
import com.lorvidex.connectcore.scv.model.ConsumerAttribute;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;
import com.lorvidex.connectcore.scv.model.Loyalty;
import com.google.gson.annotations.JsonAdapter;

public class CreateUserRequest extends ConnectRequest {

  private ConsumerAttributes consumerAttributes;
  private String mFirstName;
  private String mLastName;
  private String mMobileNumber;
  private String mEmail;
  private String mPassword;
  private String mDateOfBirth;
  private String mScope;
  private Loyalty mLoyalty;
  private Consents mConsents;
  /**
   * Boxed so it stays null when the date-of-birth constructor is used.
   */
  @JsonAdapter(BooleanAdapter.class) protected Boolean mMinAgeConfirmation;
  private Integer mHeight, mWeight;
  private String mGender;

  /**
   * Private so every request goes through one of the two public constructors, each of which adds
   * an age criterion.
   */
  private CreateUserRequest(String email, String password) {
    this.mEmail = email;
    this.mPassword = password;
  }

  public CreateUserRequest(String email, String password, String dateOfBirth) {
    this(email, password);
    this.mDateOfBirth = dateOfBirth;
  }

  /**
   * The primitive argument is autoboxed, so this path always leaves a non-null flag and a null
   * date of birth.
   */
  public CreateUserRequest(String email, String password, boolean minAgeConfirmation) {
    this(email, password);
    this.mMinAgeConfirmation = minAgeConfirmation;
  }

  public String getFirstName() {
    return mFirstName;
  }

  public CreateUserRequest setFirstName(String firstName) {
    this.mFirstName = firstName;
    return this;
  }

  public String getLastName() {
    return mLastName;
  }

  public CreateUserRequest setLastName(String lastName) {
    this.mLastName = lastName;
    return this;
  }

  public String getMobileNumber() {
    return mMobileNumber;
  }

  public CreateUserRequest setMobileNumber(String mobileNumber) {
    this.mMobileNumber = mobileNumber;
    return this;
  }

  public String getEmail() {
    return mEmail;
  }

  public CreateUserRequest setEmail(String email) {
    this.mEmail = email;
    return this;
  }

  public String getPassword() {
    return mPassword;
  }

  public CreateUserRequest setPassword(String password) {
    this.mPassword = password;
    return this;
  }

  public String getDateOfBirth() {
    return mDateOfBirth;
  }

  public CreateUserRequest setDateOfBirth(String mDateOfBirth) {
    this.mDateOfBirth = mDateOfBirth;
    return this;
  }

  public Boolean getMinAgeConfirmation() {
    return mMinAgeConfirmation;
  }

  public CreateUserRequest setMinAgeConfirmation(Boolean mMinAgeConfirmation) {
    this.mMinAgeConfirmation = mMinAgeConfirmation;
    return this;
  }

  public String getScope() {
    return mScope;
  }

  public CreateUserRequest setScope(String scope) {
    this.mScope = scope;
    return this;
  }

  /**
   * Unlike most setters here this returns void, so it cannot be chained.
   */
  public void setLoyalty(Loyalty mLoyalty) {
    this.mLoyalty = mLoyalty;
  }

  public Loyalty getLoyalty() {
    return mLoyalty;
  }

  /**
   * Only the attribute's name and value are passed to the container. Until the first call,
   * getConsumerAttributes returns null.
   */
  public CreateUserRequest addConsumerAttribute(ConsumerAttribute consumerAttribute) {
    if (consumerAttributes == null) {
      consumerAttributes = new ConsumerAttributes();
    }
    consumerAttributes.add(consumerAttribute.name, consumerAttribute.value);
    return this;
  }

  public ConsumerAttributes getConsumerAttributes() {
    return consumerAttributes;
  }

  /**
   * Shortcut for a granted consent on the topic, while addNegativeConsent records a refusal.
   * Neither can be chained.
   */
  public void addConsent(final String topicID) {
    addConsent(new Consent(topicID, true));
  }

  public void addNegativeConsent(final String topicID) {
    addConsent(new Consent(topicID, false));
  }

  /**
   * Creates the Consents container on first use, so getConsents returns null until a consent is
   * added.
   */
  public void addConsent(Consent consent) {
    if (mConsents == null) {
      mConsents = new Consents();
    }
    mConsents.add(consent);
  }

  public Consents getConsents() {
    return mConsents;
  }

  public Integer getHeight() {
    return mHeight;
  }

  public CreateUserRequest setHeight(Integer mHeight) {
    this.mHeight = mHeight;
    return this;
  }

  public Integer getWeight() {
    return mWeight;
  }

  public CreateUserRequest setWeight(Integer mWeight) {
    this.mWeight = mWeight;
    return this;
  }

  public String getGender() {
    return mGender;
  }

  public CreateUserRequest setGender(String mGender) {
    this.mGender = mGender;
    return this;
  }
}
