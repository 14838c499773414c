/*
 * Maps a Throwable to a title and message for display, reading text through LocalStrings. forError
 * starts from the generic title and message and lets the first matching error type override them,
 * checking types in a fixed order; a resource id picked along the way is resolved once at the end.
 * ScvException gets its own table in scvErrorMessages, which also inspects the cause's HTTP status
 * and server text. isSessionInvalid and isConnectionError classify errors without building any
 * text.
 */
package com.lorvidex.confirmed.data;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.data.constants.ScvError;
import com.lorvidex.confirmed.data.domain.Error;
import com.lorvidex.confirmed.data.exceptions.BlockingException;
import com.lorvidex.confirmed.data.exceptions.NetworkException;
import com.lorvidex.confirmed.data.exceptions.NewTermsConditionsException;
import com.lorvidex.confirmed.data.exceptions.NewVersionRequiredException;
import com.lorvidex.confirmed.data.exceptions.NoContentException;
import com.lorvidex.confirmed.data.exceptions.RootedDeviceException;
import com.lorvidex.confirmed.data.exceptions.ScvException;
import com.lorvidex.confirmed.data.exceptions.ServerError;
import com.lorvidex.confirmed.data.exceptions.SignUpException;
import com.lorvidex.connectcore.actions.ConnectException;
import com.gpshopper.adidas.R;

import java.net.UnknownHostException;

public class ErrorMessage {

    /**
     * Both fields are set only by the constructor and have no setters.
     */
    private String title, message;

    private ErrorMessage() {
    }

    private ErrorMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public static ErrorMessage forError(LocalStrings strings, Throwable error) {
        String title = strings.getString(R.string.error_title);
        String message = strings.getString(R.string.error_generic);
        // Zero means no resource override; when a branch sets a positive id, that string replaces
        // the message at the end.
        int resId = 0;

        if (error instanceof ServerError) {
            Error e = ((ServerError) error).getError();
            if (e != null) {
                // A phone-number field error that has a code takes priority over the error's own
                // code.
                Error phoneError = e.getErrorForField("number");
                if ((phoneError != null) && (phoneError.getCode() != null)) {
                    resId = R.string.error_invalid_phone;
                } else {
                    String key = e.getCode();
                    // Server codes become string keys by turning dots into underscores, e.g.
                    // error.auth becomes error_auth; if that key yields an empty string, the
                    // generic message stays.
                    key = key.replace(".", "_");

                    String msg = strings.getString(key);

                    if (!TextUtils.isEmpty(msg)) {
                        message = msg;
                    }
                }
            }
        } else if(error instanceof NoContentException) {
            message = strings.getString(R.string.error_no_content);
        } else if (error instanceof NewVersionRequiredException) {
            title = strings.getString(R.string.landing_update);
            message = strings.getString(R.string.landing_update_explanation);
        } else if (error instanceof NewTermsConditionsException) {
            title = strings.getString(R.string.updated_terms_title);
            message = strings.getString(R.string.updated_terms_message);
        } else if (error instanceof ScvException) {
            // Here both title and message come from the SCV table and replace the defaults
            // entirely.
            Pair<String, String> newError = scvErrorMessages(strings, (ScvException) error);
            title = newError.first;
            message = newError.second;
        } else if (error instanceof SignUpException) {
            SignUpException signUpError = (SignUpException) error;
            // Only COUNTRY_NOT_FOUND yields an id; other sign-up errors return 0 and keep the
            // generic message.
            resId = signUpErrorResId(signUpError);
        } else if (isConnectionError(error)) {
            title = strings.getString(R.string.general_error_title);
            resId = R.string.feedback_error_connection_message;
        } else if (error instanceof RootedDeviceException) {
            resId = R.string.error_root_check_failed;
        }

        if (resId > 0) {
            message = strings.getString(resId);
        }

        return new ErrorMessage(title, message);
    }

    public static boolean isSessionInvalid(Throwable error) {
        // BlockingException alone gives true; ScvException and ServerError overwrite this with a
        // check of their own code.
        boolean ret = (error instanceof BlockingException);

        if (error instanceof ScvException) {
            ret = ((ScvException) error).getScvError() == ScvError.ADIDAS_TOKEN_EXPIRED;
        } else if (error instanceof ServerError) {
            ret = "error.auth".equals(((ServerError) error).getError().getCode());
        }

        return ret;
    }

    private static int signUpErrorResId(SignUpException error) {
        switch (error.getSignUpError()) {
            case COUNTRY_NOT_FOUND:
                return R.string.error_default;
            default:
                return 0;
        }
    }

    private static Pair<String, String> scvErrorMessages(LocalStrings strings, ScvException e) {

        int resTitleId = R.string.error_title;
        // These defaults are used when a case sets nothing, as for UNKNOWN and
        // EMAIL_DOES_NOT_EXIST.
        int resId = R.string.error_generic;
        // Stays null unless the token-expired case finds a string for its condition code.
        String message = null;

        ScvError error = e.getScvError();

        switch (error) {
            case UNKNOWN:
                break;
            case EMAIL_DOES_NOT_EXIST:
                break;
            case EMAIL_BLOCKED:
                resId = R.string.error_account_blocked;
                break;
            case SCV_GET_USER_ERROR:

                Throwable cause = e.getCause();
                // Only a ConnectException cause changes the defaults; any other cause keeps the
                // generic title and message.
                if (cause instanceof ConnectException) {

                    ConnectException connectException = (ConnectException) cause;
                    int httpCode = connectException.getHttpCode();
                    // A zero HTTP code takes the default error text and skips the status checks.
                    if (httpCode == 0) {
                        resId = R.string.error_default;
                    } else {
                        if (httpCode == 500) {
                            resId = R.string.error_internal_server_error;
                        } else if (httpCode == 429) {
                            resId = R.string.error_call_limit_reached;
                        } else if (httpCode == 401) {
                            // Keep the generic message
                        } else {
                            String errorType = connectException.getServerError();
                            String serverMessage = connectException.getServerMessage();

                            // The error type sets the id first, and the message switch after it
                            // can override that with account-locked, so their order matters.
                            switch (errorType) {
                                case "invalid_grant":
                                    resId = R.string.error_invalid_login;
                                    break;
                                default:
                                    resId = R.string.error_generic;
                                    break;
                            }

                            // Matches the server message exactly; any difference in wording keeps
                            // the id chosen above.
                            switch (serverMessage) {
                                case "Account temporarily locked because number of failed logins was exceeded or max number of invalid tokens was attempted to be revoked":
                                    resId = R.string.error_account_locked;
                                    break;
                            }
                        }

                        resTitleId = R.string.error_title;
                    }
                }
                break;
            case SCV_EXCEPTION:

                // The cause decides between the connection text and the internal-server-error
                // text.
                if (isConnectionError(e.getCause())) {
                    resId = R.string.feedback_error_connection_message;
                    resTitleId = R.string.general_error_title;
                } else {
                    resId = R.string.error_internal_server_error;
                    resTitleId = R.string.error_title;
                }
                break;
            case INVALID_PASSWORD:
                resId = R.string.error_invalid_login;
                break;
            case ACTIVE_SESSION:
                resTitleId = R.string.error_account_logged_out_title;
                resId = R.string.error_auth;
                break;
            case ADIDAS_NOT_VERIFIED:
                resTitleId = R.string.error_title;
                break;
            case ADIDAS_TOKEN_EXPIRED:
                resTitleId = R.string.error_account_logged_out_title;
                // The condition code is used directly as a string key; when a string is found it
                // becomes the message and stops the resource fallback below.
                message = strings.getString(e.getConditionCode());
                if (TextUtils.isEmpty(message)) {
                    resId = R.string.SCV_REST_AUTH_0101;
                }
                break;
            case INTERNAL_SERVER_ERROR:
                resId = R.string.error_internal_server_error;
                resTitleId = R.string.error_title;
                break;
            case CALL_LIMIT_REACHED:
                resId = R.string.error_call_limit_reached;
                break;
            case ACCOUNT_LOCKED:
                resId = R.string.error_account_locked;
                break;
            case SMS_ACTIVE:
                resId = R.string.error_sms_active;
                break;
            case SMS_CODE_INVALID:
                resId = R.string.error_sms_code_invalid;
                break;
            case SMS_MAX_TRIES:
                resId = R.string.error_sms_max_tries;
                break;
            case SMS_NO_ACTIVE:
                resId = R.string.error_sms_no_active;
                break;
        }

        // resId is applied only when no message is set yet, so a condition-code string wins over
        // it.
        if (resId != 0 && TextUtils.isEmpty(message)) {
            message = strings.getString(resId);
        }

        String title = strings.getString(resTitleId);

        return new Pair<>(title, message);
    }

    public static boolean isConnectionError(Throwable e) {
        // Looks only one level down the cause chain; e itself must be non-null because getCause is
        // called on it.
        return isNetworkError(e) || isNetworkError(e.getCause());
    }

    private static boolean isNetworkError(Throwable e) {

        // A null argument is not an instance of any of these types, so the result is false.
        return e instanceof NetworkException ||
                e instanceof java.net.ConnectException ||
                e instanceof UnknownHostException;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
