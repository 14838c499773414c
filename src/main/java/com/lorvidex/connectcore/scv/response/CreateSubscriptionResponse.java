package com.lorvidex.connectcore.scv.response;

import com.lorvidex.injection.InjectValue;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Condition codes here carry no leading "i", and equals is exact, so they must be matched as
 * written.
 */
public class CreateSubscriptionResponse extends BaseResponse {

    public static final String SUCCESSFULLY_REGISTERED = "CCD_CRT_SUB_0001";

    public static final String SUBSCRIBED_TO_NEWSLETTER_TYPE_ID = "CCD_CRT_SUB_0002";

    public static final String ALREADY_SUBSCRIBED_TO_NEWSLETTER_TYPE_ID = "CCD_CRT_SUB_0003";

    public static final String ALREADY_PRESENT = "CCD_CRT_SUB_0004";

    public static final String INVALID_VERSION = "CCD_CRT_SUB_0026";

    public static final String EUCI_NOT_AVAILABLE = "CCD_CRT_SUB_0027";

    /**
     * Response code
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Condition {}

    @SerializedName("optoutId")
    private String mOutputId;

    @SerializedName("euci")
    private String mEuci;

    public String getOutputId() {
        return mOutputId;
    }

    public String getEuci() {
        return mEuci;
    }

    @Condition
    public String getCondition() {
        return mConditionCode;
    }

    /**
     * checks whether the response indicates that the user is subscribed to the newsletter
     *
     * @return true if the user is subscribed to the newsletter, otherwise false
     */
    @InjectValue(key = "mSubscribedToNewsletter")
    public boolean isSubscribedToNewsletter() {
        // The code is read once so both comparisons test the same value; a null code gives false.
        final String condition = getCondition();
        return SUBSCRIBED_TO_NEWSLETTER_TYPE_ID.equals(condition) || ALREADY_SUBSCRIBED_TO_NEWSLETTER_TYPE_ID.equals(condition);
    }

    /**
     * Checks whether the response indicates that the user is successfully registered
     * @return true if the user is successfully registered otherwise false
     */
    @InjectValue(key = "mSuccessfullyRegistered")
    public boolean isSuccessfullyRegistered() {
        // Only 0001 counts here; the two newsletter codes 0002 and 0003 return false even though
        // they signal a subscription.
        return SUCCESSFULLY_REGISTERED.equals(getCondition());
    }
}
