/*
 * Maps an auth-details lookup reply that holds a social profile block and an SCV profile block.
 * Each block is an inner class that Gson fills from its own JSON keys. getAccountType derives an
 * int type from the "pwd_exists" entry of the inherited condition-code parameters.
 */
package com.lorvidex.connectcore.scv.response;

import com.lorvidex.connectcore.scv.model.ConditionCodeParameters;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RetrieveAuthDetailsResponse extends BaseResponse {

    public static final String EXIST_LINKED = "SCV_REST_AUTH_0001";

    public static final String EXIST_NOT_LINKED = "SCV_REST_AUTH_0002";

    public static final String NOT_EXIST = "SCV_REST_AUTH_0003";

    public static final int UNKNOWN = 0;

    public static final int FULL_ACCOUNT = 1;

    public static final int LIGHT_ACCOUNT = 2;

    /**
     * Source-retention marker for the UNKNOWN, FULL_ACCOUNT and LIGHT_ACCOUNT ints. The compiler
     * drops it, so nothing limits the int at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccountType{}

    /**
     * Social
     */
    @SerializedName("social")
    protected Social social;

    /**
     * SCV
     */
    @SerializedName("scv")
    protected Scv scv;

    public Social getSocial() {
        return social;
    }

    public Scv getScv() {
        return scv;
    }

    @AccountType
    public int getAccountType(){
        ConditionCodeParameters ccParameters = getConditionCodeParameters();
        if(ccParameters != null){
            String pwdExists = ccParameters.getParameterValue("pwd_exists");
            if(pwdExists!=null){
                // A pwd_exists of "Y" yields 1, the FULL_ACCOUNT value. Any other present value,
                // for example "N", yields 2, the LIGHT_ACCOUNT value. The comparison is
                // case-sensitive.
                return pwdExists.equals("Y")? 1 : 2;
            }
        }
        // Reached when the parameter block or the pwd_exists entry is missing, and returns
        // UNKNOWN.
        return 0;
    }

    /**
     * Inner class holding the social-login profile. Its first name is read from the JSON key
     * "firstNamel".
     */
    public class Social {

        @SerializedName("email")
        private String email;

        @SerializedName("firstNamel")
        private String firstName;

        @SerializedName("lastName")
        private String lastName;

        @SerializedName("socialSource")
        private String socialSource;

        @SerializedName("socialSubjectId")
        private String socialSubjectId;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getSocialSource() {
            return socialSource;
        }

        public String getSocialSubjectId() {
            return socialSubjectId;
        }
    }

    public class Scv {

        @SerializedName("email")
        private String email;

        @SerializedName("firstNamel")
        private String firstName;

        @SerializedName("lastName")
        private String lastName;

        /**
         * The communication language is read from the "communicationLanguaje" key and returned
         * unchanged by getCommLanguaje.
         */
        @SerializedName("communicationLanguaje")
        private String commLanguaje;

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getCommLanguaje() {
            return commLanguaje;
        }
    }

}
