/*
 * Holds a partial user-account update in which every field stays null until a setter or add method
 * assigns it. Most setters return the request so calls can be chained. setLoyalty, setAddresses
 * and setAddressesList return void and end a chain. Consumer attributes, newsletter subscriptions
 * and newsletter topics are built one entry at a time through add methods instead of being set
 * whole.
 */
package com.lorvidex.connectcore.actions;

import com.lorvidex.connectcore.scv.model.Address;
import com.lorvidex.connectcore.scv.model.Addresses;
import com.lorvidex.connectcore.scv.model.ConsumerAttribute;
import com.lorvidex.connectcore.scv.model.ConsumerAttributes;
import com.lorvidex.connectcore.scv.model.Loyalty;
import com.lorvidex.connectcore.scv.request.UpdateAccountRequest;

import java.util.Date;
import java.util.List;

public class UpdateUserRequest extends ConnectRequest {
    private Date mDateOfBirth;
    private String mFirstName;
    private String mLastName;
    private String mEmail;
    private String mMobileNumber;
    private String mNewPassword;
    private String mOldPassword;
    private String mDataController;
    private String mGender;
    private Loyalty mLoyalty;
    private Addresses mAddresses;
    /**
     * Boxed Integers let height and weight be null when unset, where a primitive would default to
     * 0.
     */
    private Integer mHeight;
    private Integer mWeight;
    private ConsumerAttributes consumerAttributes;
    private UpdateAccountRequest.NewsletterTypeId subscriptions;
    private UpdateAccountRequest.NewsletterTopicId newsletterTopics;

    public UpdateUserRequest setEmail(String mail) {
        this.mEmail = mail;
        return this;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public UpdateUserRequest setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
        return this;
    }

    public Date getDateOfBith() {
        return mDateOfBirth;
    }

    public UpdateUserRequest setDateOfBirth(Date dateOfBirth) {
        mDateOfBirth = dateOfBirth;
        return this;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public UpdateUserRequest setFirstName(String firstName) {
        mFirstName = firstName;
        return this;
    }

    public String getLastName() {
        return mLastName;
    }

    public UpdateUserRequest setLastName(String lastName) {
        mLastName = lastName;
        return this;
    }

    public String getDataController() {
        return mDataController;
    }

    public UpdateUserRequest setDataController(String mDataController) {
        this.mDataController = mDataController;
        return this;
    }

    public String getGender() {
        return mGender;
    }

    public UpdateUserRequest setGender(String gender) {
        mGender = gender;
        return this;
    }

    public UpdateUserRequest setNewPassword(String newPassword) {
        mNewPassword = newPassword;
        return this;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public UpdateUserRequest setOldPassword(String oldPassword) {
        mOldPassword = oldPassword;
        return this;
    }

    public String getOldPassword() {
        return mOldPassword;
    }

    public void setLoyalty(Loyalty loyalty) {
        mLoyalty = loyalty;
    }

    public Loyalty getLoyalty() {
        return mLoyalty;
    }

    /**
     * setAddresses and setAddressesList write the same field, so whichever runs last decides the
     * stored addresses.
     */
    public void setAddresses(Addresses addresses) {
        mAddresses = addresses;
    }

    public Addresses getAddresses() {
        return mAddresses;
    }

    /**
     * Wraps the list in a new Addresses object, replacing any earlier value instead of merging
     * with it.
     */
    public void setAddressesList(List<Address> list) {
        mAddresses = new Addresses(list);
    }

    /**
     * Reads the name and value fields of the argument, so a null attribute throws
     * NullPointerException. Only those two fields are kept, not the attribute object itself.
     */
    public UpdateUserRequest addConsumerAttribute(ConsumerAttribute consumerAttribute) {
        // Created on the first add, so getConsumerAttributes returns null if no attribute was ever
        // added.
        if (consumerAttributes == null) {
            consumerAttributes = new ConsumerAttributes();
        }
        consumerAttributes.add(consumerAttribute.name, consumerAttribute.value);
        return this;
    }

    public ConsumerAttributes getConsumerAttributes() {
        return consumerAttributes;
    }

    public Integer getHeight() {
        return mHeight;
    }

    public UpdateUserRequest setHeight(Integer height) {
        mHeight = height;
        return this;
    }

    public Integer getWeight() {
        return mWeight;
    }

    public UpdateUserRequest setWeight(Integer weight) {
        mWeight = weight;
        return this;
    }

    public UpdateAccountRequest.NewsletterTypeId getSubscriptions() {
        return subscriptions;
    }

    public UpdateUserRequest addSubscription(String newsletterType) {
        // Created lazily like the attributes: getSubscriptions is null until the first
        // addSubscription call, and each later call adds to the existing collection.
        if (subscriptions == null) {
            subscriptions = new UpdateAccountRequest.NewsletterTypeId();
        }
        subscriptions.add(newsletterType);
        return this;
    }

    public UpdateAccountRequest.NewsletterTopicId getNewsletterTopics() {
        return newsletterTopics;
    }

    public UpdateUserRequest addNewsletterTopic(String newsletterTopic) {
        // Topics follow the same pattern, so getNewsletterTopics returns null, not an empty
        // collection, when none were added.
        if (newsletterTopics == null) {
            newsletterTopics = new UpdateAccountRequest.NewsletterTopicId();
        }
        newsletterTopics.add(newsletterTopic);
        return this;
    }
}
