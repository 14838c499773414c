package com.lorvidex.connect.response;

import com.lorvidex.connect.model.ConditionCodeParameters;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;

/**
 * Stands alone rather than extending BaseResponse. Its fields are public and read directly, using
 * the same two keys BaseResponse uses.
 */
public class HandleResetPasswordResponse {

    /**
     * SOURCE retention means this is gone after compilation and has no run-time effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Condition {
    }

    /**
     * Internal error
     */
    public static final String INTERNAL_ERROR = "SCV_REST_ERR_0001";
    /**
     * ClientId is not allowed
     */
    public static final String CLIENT_ID_NOT_ALLOWED = "SCV_REST_CID_0001";
    /**
     * Client Id specified in the request is not mapped to one DB profile
     */
    public static final String CLIENT_ID_NOT_MAPPED = "SCV_REST_CID_0002";
    /**
     * Password reset successful
     */
    public static final String RESET_PASSWORD_SUCCES = "CCD_RST_PWD_0001";
    /**
     * Email does not exits on SCV
     */
    public static final String EMAIL_DOES_NOT_EXITS_ON_SCV = "CCD_RST_PWD_0002";
    /**
     * Email exists but consumer is blocked
     */
    public static final String EMAIL_EXISTS_BUT_CONSUMER_BLOCKED = "CCD_RST_PWD_0003";
    /**
     * Invalid Email address format
     */
    public static final String INVALID_EMAIL_ADDRESS_FORMAT = "CCD_RST_PWD_0004";
    /**
     * Invalid version sent in the request
     */
    public static final String INVALID_VERSION = "CCD_RST_PWD_0005";
    /**
     * Error occurred in sending email
     */
    public static final String ERROR_OCURRED_IN_SENDING_EMAIL = "CCD_RST_PWD_0006";

    @SerializedName("conditionCode")
    public String conditionCode;

    @SerializedName("conditionCodeParameter")
    public ConditionCodeParameters conditionCodeParameter;
}
