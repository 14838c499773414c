/*
 * Exchanges the social credentials in a SocialLoginRequest for access tokens through the auth
 * service. Before the call it fills in a missing source id from the service and rewrites the
 * username into username|country|source form. After a successful response it checks the access
 * token's scv_condition_code claim and rejects any code outside the accepted set. Only then does
 * it report the login to the listener and return the tokens. HTTP failures surface as
 * PFConnectException and rejected codes as SocialLoginException.
 */
package com.lorvidex.connectcore.actions;

import android.util.Log;

import com.lorvidex.connectcore.actions.exception.social.SocialLoginException;
import com.lorvidex.connectcore.auth.AuthAction;
import com.lorvidex.connectcore.auth.AuthService;
import com.lorvidex.connectcore.auth.PFConnectException;
import com.lorvidex.connectcore.pingfederate.Tokens;
import com.lorvidex.connectcore.util.JWTUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

import retrofit2.Response;

public class SocialLogin extends AuthAction<Tokens> {

    private static final String TAG = "SocialLogin";

    /**
     * Of these public codes, checkScvConditionCodes accepts only SCV_LNK codes 1, 3, 10 and 12;
     * any other code present in a token stops the login.
     */
    public static final String SCV_AUTH_CONDITION_CODE_1 = "SCV_TRUST_AUTH_0001";
    public static final String SCV_AUTH_CONDITION_CODE_2 = "SCV_TRUST_AUTH_0002";
    public static final String SCV_AUTH_CONDITION_CODE_3 = "SCV_TRUST_AUTH_0003";
    public static final String SCV_AUTH_CONDITION_CODE_4 = "SCV_TRUST_AUTH_0004";
    public static final String SCV_AUTH_CONDITION_CODE_5 = "SCV_TRUST_AUTH_0005";
    public static final String SCV_AUTH_CONDITION_CODE_6 = "SCV_TRUST_AUTH_0006";
    public static final String SCV_LNK_CONDITION_CODE_1 = "SCV_TRST_SCL_LNK_0001";
    public static final String SCV_LNK_CONDITION_CODE_2 = "SCV_TRST_SCL_LNK_0002";
    public static final String SCV_LNK_CONDITION_CODE_3 = "SCV_TRST_SCL_LNK_0003";
    public static final String SCV_LNK_CONDITION_CODE_4 = "SCV_TRST_SCL_LNK_0004";
    public static final String SCV_LNK_CONDITION_CODE_6 = "SCV_TRST_SCL_LNK_0006";
    public static final String SCV_LNK_CONDITION_CODE_7 = "SCV_TRST_SCL_LNK_0007";
    public static final String SCV_LNK_CONDITION_CODE_8 = "SCV_TRST_SCL_LNK_0008";
    public static final String SCV_LNK_CONDITION_CODE_9 = "SCV_TRST_SCL_LNK_0009";
    public static final String SCV_LNK_CONDITION_CODE_10 = "SCV_TRST_SCL_LNK_0010";
    public static final String SCV_LNK_CONDITION_CODE_11 = "SCV_TRST_SCL_LNK_0011";
    public static final String SCV_LNK_CONDITION_CODE_12 = "SCV_TRST_SCL_LNK_0012";
    public static final String SCV_IICD_CONDITION_CODE_7 = "iCCD_WS_0007";
    public static final String SCV_IICD_CONDITION_CODE_8 = "iCCD_WS_0008";

    private static final String SCV_CONDITION_CODE_KEY = "scv_condition_code";

    private AuthService mAuthService;
    private SocialLoginRequest mRequest;
    private String mCountryOfSite;

    public SocialLogin(String countryOfSite, AuthService service, SocialLoginRequest request) {
        super(service);
        mCountryOfSite = countryOfSite;
        mAuthService = service;
        mRequest = request;
        // The constructor forces scope "pii" onto the caller's request object, replacing any scope
        // set earlier.
        mRequest.setScope("pii");
    }

    @Override
    public Tokens runAndWait() throws Exception {
        // Exchange social token per access token
        Log.d(TAG, "Exchange social token per access token...");
        // A null or empty source id is replaced with the service's own before it is used in the
        // username below.
        if (mRequest.getSourceId() == null || mRequest.getSourceId().isEmpty()) {
            mRequest.setSourceId(mAuthService.getSourceId());
        }
        // Example: username 12345, country GB and source id web give "12345|GB|web". The request
        // object is changed in place.
        mRequest.setUsername(mRequest.getUsername() + '|' + mCountryOfSite + '|' + mRequest.getSourceId());
        Response<Tokens> response = mAuthService.socialLogin(mRequest);
        if (response.isSuccessful()) {
            final Tokens tokens = response.body();
            // The condition-code check runs before the listener is told, so a rejected code throws
            // and no login is reported.
            checkScvConditionCodes(tokens.getAccessToken());

            mListener.onUserLogged(mRequest.getUserEmail(), tokens.getAccessToken(), tokens.getRefreshToken(), tokens.getExpiration(), tokens.getTokenType());
            return response.body();
        } else {
            throw new PFConnectException(response);
        }
    }

    /**
     * Passes silently when the token is not in JWT format or its body has no scv_condition_code
     * key. Otherwise only the four accepted link codes return; for example, SCV_TRST_SCL_LNK_0002
     * throws a SocialLoginException carrying that code.
     */
    private void checkScvConditionCodes(String token) throws Exception {
        if (JWTUtil.isJWTTokenFormat(token)) {
            JSONObject body = JWTUtil.getBody(token);
            if (body.has(SCV_CONDITION_CODE_KEY)) {
                String conditionCode = body.getString(SCV_CONDITION_CODE_KEY);
                switch (conditionCode) {
                    // The following cases are accepted
                    case SCV_LNK_CONDITION_CODE_1:
                    case SCV_LNK_CONDITION_CODE_3:
                    case SCV_LNK_CONDITION_CODE_10:
                    case SCV_LNK_CONDITION_CODE_12:
                        return;
                    default:
                        throw new SocialLoginException(conditionCode);
                }
            }
        }
    }

    /**
     * Source retention means the compiler discards this annotation, so it cannot be seen through
     * reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScvSocialLoginConditionCodes {}
}
