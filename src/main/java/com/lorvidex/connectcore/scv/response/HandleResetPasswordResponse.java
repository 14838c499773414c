package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.scv.model.ConditionCodeParameters;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Does not extend BaseResponse; the condition fields are public and read directly.
 */
public class HandleResetPasswordResponse {

    /**
     * Password reset succeeded
     */
    public static final String RESET_PASSWORD_SUCCES = "CCD_RST_PWD_0001";
    /**
     * Email does not exist
     */
    public static final String EMAIL_DOES_NOT_EXITS_ON_SCV = "CCD_RST_PWD_0002";
    /**
     * Email exists but the consumer is blocked
     */
    public static final String EMAIL_EXISTS_BUT_CONSUMER_BLOCKED = "CCD_RST_PWD_0003";
    /**
     * Invalid email address format
     */
    public static final String INVALID_EMAIL_ADDRESS_FORMAT = "CCD_RST_PWD_0004";

    /**
     * Invalid Version
     */
    public static final String INVALID_VERSION = "CCD_RST_PWD_0005";

    /**
     * Error while sending the email
     */
    public static final String ERROR_OCURRED_IN_SENDING_EMAIL = "CCD_RST_PWD_0006";
    /**
     * Client ID is not allowed
     */
    public static final String CLIENT_ID_NOT_ALLOWED = "SCV_REST_CID_0001";
    /**
     * Client ID is not mapped
     */
    public static final String CLIENT_ID_NOT_MAPPED = "SCV_REST_CID_0002";
    /**
     * Encountered an internal error
     */
    public static final String INTERNAL_ERROR = "SCV_REST_ERR_0001";

    /**
     * Condition values
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Condition {
    }


    /**
     * Expected to hold one of the constants above, including the SCV_REST codes for client ID and
     * internal errors.
     */
    @SerializedName("conditionCode")
    public String conditionCode;

    @SerializedName("conditionCodeParameter")
    public ConditionCodeParameters conditionCodeParameter;
}
