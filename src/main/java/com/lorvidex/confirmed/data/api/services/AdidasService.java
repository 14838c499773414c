/*
 * Wraps an authentication client in static, fire-and-forget account operations: logout, email and
 * mobile-number lookup, login, password reset, account creation, profile update and profile
 * lookup. It also reads consent content from a bundled JSON asset. Each operation builds a request
 * from its arguments, the static country code and the source string resource, then passes it to
 * the client with a listener. On success the listener may copy results into the shared session
 * UserModel, then broadcasts an intent named by one of the ACTION_ constants. On failure, errors
 * go through broadcastError, which sends a single ERROR intent carrying the original action and an
 * ErrorVO, so receivers tell operations apart by that extra.
 */
package com.lorvidex.confirmed.data.api.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.confirmed.data.api.ApiHelper;
import com.lorvidex.confirmed.data.constants.ApiErrorCodes;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.AdidasErrorVO;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connect.request.CreateAccountRequest;
import com.lorvidex.connect.response.CreateAccountResponse;
import com.lorvidex.scv.common.exception.MandatoryFieldException;
import com.lorvidex.scv.common.exception.WrongDateFormatException;
import com.lorvidex.scv.common.exception.WrongEmailFormatException;
import com.lorvidex.sso_lib.asynctasks.GenericLookUpAsyncTask;
import com.lorvidex.sso_lib.interfaces.AuthenticationLoginListener;
import com.lorvidex.sso_lib.interfaces.EmailLookUpListener;
import com.lorvidex.sso_lib.interfaces.HandleResetPasswordListener;
import com.lorvidex.sso_lib.interfaces.LogOutListener;
import com.lorvidex.sso_lib.interfaces.LookUpListener;
import com.lorvidex.sso_lib.interfaces.UpdateAccountListener;
import com.lorvidex.sso_lib.models.ConsumerAttributeModel;
import com.lorvidex.sso_lib.models.ParameterModel;
import com.lorvidex.sso_lib.models.requests.EmailLookUpRequestModel;
import com.lorvidex.sso_lib.models.requests.GenericLookUpRequestModel;
import com.lorvidex.sso_lib.models.requests.HandleResetPasswordRequestModel;
import com.lorvidex.sso_lib.models.requests.LookUpAccountRequestModel;
import com.lorvidex.sso_lib.models.requests.UpdateAccountRequestModel;
import com.lorvidex.sso_lib.models.response.CreateAndUpdateAccountResponseModel;
import com.lorvidex.sso_lib.models.response.EmailLookUpResponseModel;
import com.lorvidex.sso_lib.models.response.GenericLookUpResponseModel;
import com.lorvidex.sso_lib.models.response.LookUpResponseModel;
import com.lorvidex.sso_lib.oauth.requests.AuthenticationClient;
import com.google.gson.JsonSyntaxException;
import com.gpshopper.adidas.R;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o.BroadcastActions;
import o.BroadcastSender;
import o.CalendarUtils;
import o.AppSession;
import o.AssetFileReader;
import o.LocalizedStrings;
import com.lorvidex.energy.boost.engine.ResultCallback;
import o.ConsentContent;
import o.ConsentParameter;
import o.ConsentQueryBuilder;
import o.ConsentQueryResult;
import o.ClassCaster;
import o.JsonDeserializer;
import o.JsonPathEvaluator;
import o.JsonPathDocumentParser;
import o.ConnectivityChecker;

public class AdidasService {
    /**
     * These strings are the success broadcast actions. They are also put into EXTRA_ACTION on
     * ERROR intents, so a receiver can match a failure to the operation that caused it.
     */
    public static final String ACTION_LOOKUP_ACCOUNT = "adidas_action_lookupAccount";
    public static final String ACTION_LOGIN = "adidas_action_login";
    public static final String ACTION_LOGOUT = "adidas_action_logout";
    public static final String ACTION_RESET_PASSWORD = "adidas_action_resetPassword";
    public static final String ACTION_CREATE_ACCOUNT = "adidas_action_createAccount";
    public static final String ACTION_UPDATE_ACCOUNT = "adidas_action_updateAccount";
    public static final String ACTION_LOOKUP_EMAIL = "adidas_action_lookupEmail";
    public static final String ACTION_LOOKUP_MOBILE_NUMBER = "adidas_action_lookupMobileNumber";
    private static final String TAG = AdidasService.class.getSimpleName();
    /**
     * Set through setValidatorID and setCountryCode, and read on every call that gets the client
     * or fills countryOfSite. Calls made before they are set pass null.
     */
    private static String sValidatorID;
    private static String sCountryCode;
    /**
     * Each listener field is filled on first use and reused afterwards, except sLookupListener,
     * which lookupAccount replaces on every call.
     */
    private static LookUpListener sLookupListener;
    private static AuthenticationLoginListener sLoginAuthenticationLoginListener;
    private static HandleResetPasswordListener sHandleResetPasswordListener;
    private static LogOutListener sLogOutListener;
    private static EmailLookUpListener sEmailLookUpListener;
    private static GenericLookUpAsyncTask.GenericLookupListener sMobileNumberLookUpListener;
    private static UpdateAccountListener sUpdateAccountListener;
    private static AuthenticationLoginListener sAuthenticationLoginListener;

    public static void logOut(final Context ctx) {
        // Created once and kept in a static field. The listener holds the application Context,
        // so later calls broadcast through that Context. The other cached listeners do the same.
        final Context appCtx = ctx.getApplicationContext();
        if (sLogOutListener == null) {
            sLogOutListener = new LogOutListener() {
                @Override
                public void onLogOutSuccess() {
                    sendBroadcast(appCtx, new Intent(ACTION_LOGOUT));
                }

                @Override
                public void onLogOutError(SupernovaException e) {
                    handleSupernovaException(appCtx, ACTION_LOGOUT, e);
                }
            };
        }

        // The result comes back only through the cached listener: a plain ACTION_LOGOUT broadcast
        // on success, or an ERROR broadcast on failure.
        getAuthenticationClient().logout(sLogOutListener);
    }

    public static void lookupEmail(final Context ctx, final String email) {
        // The email and site country identify the account to look up; the source id comes from the
        // string resource, as in every other request here.
        EmailLookUpRequestModel emailLookup = new EmailLookUpRequestModel();
        emailLookup.setEmail(email);
        emailLookup.setCountryOfSite(sCountryCode);
        emailLookup.setSource(ctx.getString(R.string.adidas_source_id));
        final Context appCtx = ctx.getApplicationContext();
        if (sEmailLookUpListener == null) {
            sEmailLookUpListener = new EmailLookUpListener() {
                @Override
                public void onEmailLookUpSuccess(EmailLookUpResponseModel emailLookupResponse, String emailString) {

                    // Starting with the "does not exist" value also covers the default branch, so
                    // an unknown status reports the same as a missing email.
                    String paramVal = "EMAIL_DOES_NOT_EXIST";

                    switch (emailLookupResponse.getStatus()) {
                        case EMAIL_EXISTS:
                            // Only an existing email reads the account type. Any type other than
                            // FULL_ACCOUNT is reported as LIGHT_ACCOUNT, and a blocked email
                            // reports EMAIL_BLOCKED without checking the type.
                            if (emailLookupResponse.getType().equals(EmailLookUpResponseModel.EmailAccountType.FULL_ACCOUNT)) {
                                paramVal = "FULL_ACCOUNT";
                            } else {
                                paramVal = "LIGHT_ACCOUNT";
                            }
                            break;
                        case EMAIL_DOES_NOT_EXIST:
                            paramVal = "EMAIL_DOES_NOT_EXIST";
                            break;
                        case EMAIL_EXISTS_BLOCKED:
                            paramVal = "EMAIL_BLOCKED";
                            break;
                        default:
                            break;
                    }

                    // The first condition-code parameter named eUCI is stored on the session. The
                    // mobile-number lookup later compares against this value, so an email lookup
                    // should come first when that comparison matters.
                    UserModel session = AppSession.getUserModel();
                    if (emailLookupResponse.getConditionCodeParameters() != null) {
                        for (ParameterModel param : emailLookupResponse.getConditionCodeParameters()) {
                            if (param.getName().equals("eUCI")) {
                                session.seteUCI(param.getValue());
                                break;
                            }
                        }
                    }

                    // The status and the looked-up email are written to the session account as
                    // well as broadcast under key_response_result, so later screens can read them
                    // without the intent.
                    session.getAdidasAccountVO().emailStatus = paramVal;
                    session.getAdidasAccountVO().email = emailString;

                    Intent emailLookupIntent = new Intent(ACTION_LOOKUP_EMAIL)
                            .putExtra("key_response_result", paramVal);
                    sendBroadcast(appCtx, emailLookupIntent);
                }

                @Override
                public void onEmailLookUpError(SupernovaException e) {
                    handleSupernovaException(appCtx, ACTION_LOOKUP_EMAIL, e);
                }
            };
        }

        try {
            getAuthenticationClient().lookUpWithEmail(emailLookup, sEmailLookUpListener);
        }
        catch (MandatoryFieldException e) {
            // Checked validation exceptions are rethrown unchecked right away, in the caller's
            // thread. They never reach the listener or become an ERROR broadcast.
            throw new RuntimeException(e);
        }
    }

    public static void lookupMobileNumber(final Context ctx, final String mobileNumber, final String legalEntity) {
        // The legal entity is passed in by the caller; the country and source are filled the same
        // way as in the email lookup.
        GenericLookUpRequestModel genericLookUpRequestModel = new GenericLookUpRequestModel();
        genericLookUpRequestModel.setLegalEntity(legalEntity);
        genericLookUpRequestModel.setMobileNumber(mobileNumber);
        genericLookUpRequestModel.setCountryOfSite(sCountryCode);
        genericLookUpRequestModel.setSource(ctx.getString(R.string.adidas_source_id));
        final Context appCtx = ctx.getApplicationContext();
        if (sMobileNumberLookUpListener == null) {
            sMobileNumberLookUpListener = new GenericLookUpAsyncTask.GenericLookupListener() {

                @Override
                public void onGenericLookupSuccess(GenericLookUpResponseModel genericLookUpResponse) {
                    UserModel session = AppSession.getUserModel();
                    // This is set on every successful lookup, whatever the result, before the
                    // result is worked out.
                    session.setPhoneNumberChanged(true);

                    String paramVal = "MobileNumberStatus.number_does_not_exist";
                    // Only response code 2 is treated as "number found"; any other code keeps the
                    // does-not-exist value.
                    if (genericLookUpResponse.getSCVResponseCode() == 2) {
                        for (ParameterModel param : genericLookUpResponse.getConditionCodeParameters()) {
                            if (param.getName().equals("eUCI")) {

                                // If the number's eUCI equals the session's, the number belongs to
                                // the current account. The loop has no break, so if several eUCI
                                // parameters are present, the last one decides.
                                if (param.getValue().equals(session.geteUCI())) {
                                    paramVal = "MobileNumberStatus.number_exist_is_account";
                                } else {
                                    paramVal = "MobileNumberStatus.number_exist_is_not_account";
                                }

                            }
                        }
                    }

                    Intent intent = new Intent(ACTION_LOOKUP_MOBILE_NUMBER)
                            .putExtra("key_response_result", paramVal);
                    sendBroadcast(appCtx, intent);

                }

                @Override
                public void onGenericLookupError(SupernovaException supernovaException) {
                    handleSupernovaException(appCtx, ACTION_LOOKUP_MOBILE_NUMBER, supernovaException);
                }
            };
        }

        try {
            getAuthenticationClient().genericLookUp(genericLookUpRequestModel, sMobileNumberLookUpListener);
        }
        catch (MandatoryFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public static void lookupAccount(final Context ctx) {
        // A null action makes the private overload broadcast ACTION_LOOKUP_ACCOUNT.
        lookupAccount(ctx, null);
    }

    public static void login(final Context ctx, String username, String password) {
        final Context appCtx = ctx.getApplicationContext();
        if (sLoginAuthenticationLoginListener == null) {
            sLoginAuthenticationLoginListener = new AuthenticationLoginListener() {
                @Override
                public void onLoginSuccess() {
                    // A login does not broadcast on its own. It chains into a profile lookup under
                    // ACTION_LOGIN, so ACTION_LOGIN arrives only after the session profile and
                    // token are filled, or as an ERROR tagged ACTION_LOGIN.
                    lookupAccount(appCtx, ACTION_LOGIN);
                }

                @Override
                public void onAuthenticationError(Exception e) {
                    // SupernovaException keeps its HTTP status and error code. Any other exception
                    // is reported with ADIDAS_UNKNOWN_ERROR, which broadcastError replaces with
                    // the localized default message.
                    if (e instanceof SupernovaException) {
                        handleSupernovaException(appCtx, ACTION_LOGIN, (SupernovaException) e);
                    } else {
                        broadcastError(appCtx, ACTION_LOGIN, ApiErrorCodes.ADIDAS_UNKNOWN_ERROR, e.getMessage(), null);
                    }
                }
            };
        }
        getAuthenticationClient().loginWithUsernameAndPassword(username, password, sLoginAuthenticationLoginListener);
    }

    public static void resetPassword(final Context ctx, String email) {

        HandleResetPasswordRequestModel resetPasswordRequest = new HandleResetPasswordRequestModel();
        resetPasswordRequest.setEmail(email);
        resetPasswordRequest.setCountryOfSite(sCountryCode);
        // The expiry is sent as the string "120" as it stands.
        resetPasswordRequest.setExpiryTime("120");
        // The reset link base comes from the config URL with id reset_password, and the mail
        // language comes from the config locale's language code.
        resetPasswordRequest.setBaseUrl(AppSession.getConfig().getUrlById("reset_password"));
        resetPasswordRequest.setCommunicationLanguage(AppSession.getConfig().getLocale().getLanguage());
        resetPasswordRequest.setSource(ctx.getString(R.string.adidas_source_id));

        final Context appCtx = ctx.getApplicationContext();
        if (sHandleResetPasswordListener == null) {
            sHandleResetPasswordListener = new HandleResetPasswordListener() {
                @Override
                public void onHandleResetPasswordSuccess(String responseBody) {
                    sendBroadcast(appCtx, new Intent(ACTION_RESET_PASSWORD));
                }

                @Override
                public void onHandleResetPasswordError(SupernovaException e) {
                    handleSupernovaException(appCtx, ACTION_RESET_PASSWORD, e);
                }
            };
        }
        getAuthenticationClient().handleResetPassword(resetPasswordRequest, sHandleResetPasswordListener);
    }

    public static void createAccount(final Context ctx, final AdidasAccountVO accountVO) {
        // Email, password and date of birth go through the constructor; the other fields are set
        // afterwards. The consent flag is sent under the name "AMF".
        CreateAccountRequest request = new CreateAccountRequest(accountVO.email, accountVO.password, accountVO.dateOfBirth);
        request.setMinAgeConfirmation(true);
        request.setFirstName(accountVO.firstName);
        request.setLastName(accountVO.lastName);
        request.setSource(ctx.getString(R.string.adidas_source_id));
        request.setIncludeAccessToken(true);
        request.addConsent(new Consent("AMF", accountVO.consent));

        // This callback is new for each call and captures the ctx passed in, not its application
        // context, so its broadcasts use the caller's Context.
        ApiHelper.getAuthenticationClient(sValidatorID, sCountryCode).createFullAccount(request, new ResultCallback<CreateAccountResponse>() {
            @Override
            public void onSuccess(CreateAccountResponse response) {
                UserModel session = AppSession.getUserModel();
                String eUCI = response.getEuci();
                session.seteUCI(eUCI);
                // The access token is only present because setIncludeAccessToken(true) asked for
                // it. The eUCI and token are stored on the session before ACTION_CREATE_ACCOUNT is
                // sent.
                session.setAdidasAccessToken(response.getOauthAccessToken().getAccessToken());
                Intent intent = new Intent(ACTION_CREATE_ACCOUNT);
                sendBroadcast(ctx, intent);
            }

            @Override
            public void onError(Exception e) {
                if (e instanceof SupernovaException) {
                    handleSupernovaException(ctx, ACTION_CREATE_ACCOUNT, (SupernovaException) e);
                } else {
                    broadcastError(ctx, ACTION_CREATE_ACCOUNT, ApiErrorCodes.ADIDAS_UNKNOWN_ERROR, e.getMessage(), null);
                }
            }
        });
    }

    public static void updateAccount(final Context ctx, final AdidasAccountVO accountVO, boolean sendMobileNumber) {

        UpdateAccountRequestModel updateAccount = new UpdateAccountRequestModel();

        //Populate the request model
        updateAccount.setActionType(UpdateAccountRequestModel.ActionType.UPDATEPROFILE);
        updateAccount.setEmail(accountVO.email);
        updateAccount.setCountryOfSite(sCountryCode);
        updateAccount.setMinAgeConfirmation(true);
        updateAccount.setFirstName(accountVO.firstName);
        updateAccount.setLastName(accountVO.lastName);
        updateAccount.setDateOfBirth(accountVO.dateOfBirth);
        updateAccount.setSource(ctx.getString(R.string.adidas_source_id));
        // With sendMobileNumber false, no mobile number is set on the request, so the formatted
        // phone number is left out.
        if (sendMobileNumber) {
            updateAccount.setMobileNumber(accountVO.formattedPhoneNumber);
        }

        // The single consumer attribute CURRENT_COUNTRY takes the account's countryCode, which can
        // differ from the static site country used for countryOfSite.
        ArrayList<ConsumerAttributeModel> consumerAttributes = new ArrayList<>();
        consumerAttributes.add(new ConsumerAttributeModel("CURRENT_COUNTRY", accountVO.countryCode));
        updateAccount.setConsumerAttributes(consumerAttributes);

        // Every update sends a subscription list with exactly one fixed id.
        ArrayList<String> newsletterSubs = new ArrayList<>();
        newsletterSubs.add("41004");
        updateAccount.setSubscriptions(newsletterSubs);

        final Context appCtx = ctx.getApplicationContext();
        if (sUpdateAccountListener == null) {
            sUpdateAccountListener = new UpdateAccountListener() {
                @Override
                public void onUpdateAccountSuccess(CreateAndUpdateAccountResponseModel response) {
                    sendBroadcast(appCtx, new Intent(ACTION_UPDATE_ACCOUNT));
                }

                @Override
                public void onUpdateAccountError(SupernovaException supernovaException) {
                    handleSupernovaException(appCtx, ACTION_UPDATE_ACCOUNT, supernovaException);
                }
            };
        }

        try {
            getAuthenticationClient().updateAccount(updateAccount, sUpdateAccountListener);
        }
        catch (MandatoryFieldException | WrongEmailFormatException | WrongDateFormatException e) {
            // Validation failures for mandatory fields, email format or date format are thrown
            // unchecked to the caller, as in the lookups, not broadcast.
            throw new RuntimeException(e);
        }

    }

    private static void lookupAccount(final Context ctx, String action) {
        // A null or empty action falls back to ACTION_LOOKUP_ACCOUNT. This is how login reuses the
        // lookup but broadcasts ACTION_LOGIN instead.
        final String broadcastAction = TextUtils.isEmpty(action) ? ACTION_LOOKUP_ACCOUNT : action;
        // The listener is rebuilt on every call because it captures this call's broadcastAction. A
        // cached one would keep the first action and Context.
        sLookupListener = new LookUpListener() {
            @Override
            public void onLookUpSuccess(LookUpResponseModel lookUpResponse) {
                UserModel session = AppSession.getUserModel();
                // The token is read back from the client after login, so the session holds the
                // token the client is using now.
                session.setAdidasAccessToken(getAuthenticationClient().getAdidasAccessToken());
                AdidasAccountVO adidasAccountVO = session.getAdidasAccountVO();
                adidasAccountVO.firstName = lookUpResponse.getFirstName();
                adidasAccountVO.lastName = lookUpResponse.getLastName();
                adidasAccountVO.email = lookUpResponse.getEmail();
                adidasAccountVO.countryCode = lookUpResponse.getSignUpCountry();
                adidasAccountVO.dateOfBirth = lookUpResponse.getDateOfBirth();
                adidasAccountVO.consumerAttributes = lookUpResponse.getConsumerAttributes();
                adidasAccountVO.phoneNumber = lookUpResponse.getMobileNumber();
                // accountVerified is set true only when the SMS_VERIFIED_BY_CONFIRMED attribute
                // equals "1". It is never set back to false here, so an earlier true value
                // survives a later lookup.
                for (Map.Entry<String, String> entry : adidasAccountVO.consumerAttributes.entrySet()) {
                    if (entry.getKey().equals("SMS_VERIFIED_BY_CONFIRMED")) {
                        if (entry.getValue().equals("1")) {
                            AppSession.getUserModel().getAdidasAccountVO().accountVerified = true;
                        }
                    }
                }

                Intent intent = new Intent(broadcastAction);
                sendBroadcast(ctx, intent);
            }

            @Override
            public void onLookUpError(SupernovaException e) {
                handleSupernovaException(ctx, broadcastAction, e);
            }
        };

        LookUpAccountRequestModel lookupAccountRequestModel = new LookUpAccountRequestModel();
        lookupAccountRequestModel.setIncludePersonalInformation(true);
        lookupAccountRequestModel.setSource(ctx.getString(R.string.adidas_source_id));
        try {
            getAuthenticationClient().lookUpWithAccount(lookupAccountRequestModel, sLookupListener);
        }
        catch (MandatoryFieldException e) {
            throw new RuntimeException(e);
        }
    }

    private static void handleSupernovaException(final Context ctx, String action, SupernovaException e) {
        // This forwards the exception's HTTP status, message and error code unchanged;
        // broadcastError decides what the user sees.
        broadcastError(ctx, action, e.httpStatus, e.getMessage(), e.errorCode);
    }

    private static void sendBroadcast(Context ctx, Intent intent) {
        // All broadcasts, success and error, go through the BroadcastSender instance for the given
        // Context.
        BroadcastSender.getInstance(ctx).send(intent);
    }

    private static void broadcastError(Context ctx, String action, int httpStatus, String message, String errorCode) {

        // If the user is offline, broadcast the no-connection action
        if (!ConnectivityChecker.getInstance().isConnected()) {
            sendBroadcast(ctx, new Intent(BroadcastActions.NO_CONNECTION));
        }

        // The no-connection intent is sent in addition to, not instead of, the ERROR intent below.
        // These three known statuses replace both code and message with localized strings and skip
        // the JSON parsing.
        if (httpStatus == ApiErrorCodes.ADIDAS_UNKNOWN_ERROR) {
            errorCode = "error_default";
            message = LocalizedStrings.get(errorCode);
        } else if (httpStatus == ApiErrorCodes.ADIDAS_INTERNAL_SERVER_ERROR) {
            errorCode = "error_internal_server_error";
            message = LocalizedStrings.get("error_internal_server_error");
        } else if (httpStatus == ApiErrorCodes.ADIDAS_CALL_LIMIT_REACHED) { // error code for rate limiting
            errorCode = "error_call_limit_reached";
            message = LocalizedStrings.get("error_call_limit_reached");
        } else if (message != null) {
            // For other statuses the message may be a JSON error body. If parsing succeeds, the
            // code becomes conditionCode; if it throws JsonSyntaxException, the code and message
            // stay as passed in.
            try {
                JsonDeserializer deserializer = new JsonDeserializer();
                Object result = message == null ? null : deserializer.fromJson(new StringReader(message), (Type) AdidasErrorVO.class);
                AdidasErrorVO adidasError = (AdidasErrorVO) ClassCaster.forClass(AdidasErrorVO.class).cast(result);
                errorCode = adidasError.conditionCode;
                // The message becomes the value of the first condition-code parameter, or an empty
                // string when there is none.
                message = adidasError.conditionCodeParameter != null ? adidasError.conditionCodeParameter.parameter.get(0).value : "";
            }
            catch (JsonSyntaxException e) {
                // error message is not JSON, keep it as is
            }

            // Raw server texts are mapped to localized ones. For example, a non-JSON message
            // "Invalid username & password combination." keeps its text through the catch, then
            // becomes code error_invalid_login with its localized message.
            switch (message) {
                case "Invalid username & password combination.":
                    errorCode = "error_invalid_login";
                    message = LocalizedStrings.get("error_invalid_login");
                    break;
                case "Account temporarily locked because number of failed logins was exceeded or max number of invalid tokens was attempted to be revoked":
                    errorCode = "error_account_locked";
                    message = LocalizedStrings.get("error_account_locked");
                    break;
                default:
                    break;
            }
        }

        // The ErrorVO carries the final code and message, together with the HTTP status exactly as
        // it was received.
        ErrorVO errorVO = new ErrorVO();
        errorVO.code = errorCode;
        errorVO.message = message;
        errorVO.httpStatus = httpStatus;

        // One shared ERROR action is used for every operation; EXTRA_ACTION names which one
        // failed.
        Intent intent = new Intent(BroadcastActions.ERROR);
        intent.putExtra(BroadcastActions.EXTRA_ACTION, action);
        intent.putExtra("key_response_error_vo", errorVO);
        sendBroadcast(ctx, intent);
    }

    /**
     * Filters the bundled consents.json by legal entity and language through a JSON path query,
     * then picks one record by consent provider. It returns null when nothing matches.
     */
    public static ConsentContent getConsentContent(Context ctx, String legalEntityCode, String language, String consentProvider) {
        ApiHelper.getSupernovaClientHelper();

        // Query the consent
        ConsentQueryBuilder queryBuilder = new ConsentQueryBuilder();
        // Only these two constraints are set, so only the legalEntityCode and language branches
        // below can match what this builder returns.
        queryBuilder.setLegalEntityCode(legalEntityCode);
        queryBuilder.setLanguage(language);
        queryBuilder.build();

        ConsentQueryResult queryResult = new ConsentQueryResult();

        // The consents come from a local asset file, not the network; the JSON text is parsed
        // straight into the parser's document.
        String json = AssetFileReader.read("consents.json", ctx);
        JsonPathDocumentParser parser = new JsonPathDocumentParser();

        CalendarUtils.notNullOrEmpty(json, "json string can not be null or empty", new Object[0]);
        parser.document = parser.configuration.jsonProvider.parse(json);
        JsonPathEvaluator evaluator = parser;
        ArrayList<ConsentParameter> constraints = queryBuilder.getParameters();
        StringBuilder paramBuilder = new StringBuilder();
        // Each known constraint name maps to a fixed index in a record's parameter array: 0 for
        // legal entity, 1 for language, 2 for isoA2Code, 4 for consentType.
        if (constraints != null && constraints.size() > 0) {
            Iterator<ConsentParameter> iterator = constraints.iterator();
            while (iterator.hasNext()) {
                ConsentParameter constraint = iterator.next();
                if (constraint.name().equals("legalEntityCode")) {
                    paramBuilder.append("@.parameter[0].value == '" + constraint.value() + "'");
                }
                if (constraint.name().equals("language")) {
                    paramBuilder.append("@.parameter[1].value == '" + constraint.value() + "'");
                }
                if (constraint.name().equals("isoA2Code")) {
                    paramBuilder.append("@.parameter[2].value == '" + constraint.value() + "'");
                }
                if (constraint.name().equals("consentType")) {
                    paramBuilder.append("@.parameter[4].value == '" + constraint.value() + "'");
                }

                // The separator is added after every constraint except the last, whether or not
                // that constraint's name matched a branch above.
                if (iterator.hasNext()) {
                    paramBuilder.append(" && ");
                }
            }
        }
        String params = paramBuilder.toString();
        // With legal entity X and language en, the path becomes
        // $..masterDataRecord[?(@.parameter[0].value == 'X' && @.parameter[1].value == 'en')].
        // With no constraints it selects every masterDataRecord.
        String jsonPath = params.isEmpty() ? "$..masterDataRecord" : "$..masterDataRecord[?(" + params + ")]";

        // The raw list read by the path is handed to the result, and consentContents is read from
        // it below.
        queryResult.setConsents((List) evaluator.read(jsonPath));

        ArrayList<ConsentContent> allConsents = queryResult.consentContents;

        // When there are several matches, the first whose type equals consentProvider wins, and
        // with no such match the first result is used. A single match is returned without checking
        // its type.
        if (allConsents != null && allConsents.size() != 0) {
            if (allConsents.size() > 1) {
                // finds the consent which matches consent provider
                for (ConsentContent consent : allConsents) {
                    if (consent.getType().equals(consentProvider)) {
                        return consent;
                    }
                }
            }
            // otherwise falls back to the first consent
            return allConsents.get(0);
        }

        // A null or empty result list gives null, so callers must handle a missing consent.
        return null;
    }

    /**
     * Both setters only store the value. They take effect on the next call that reads it,
     * including requests already being built.
     */
    public static void setValidatorID(String validatorID) {
        sValidatorID = validatorID;
    }

    public static void setCountryCode(String countryCode) {
        sCountryCode = countryCode;
    }

    /**
     * The client is fetched again on every call with the current validator id and country code, so
     * changes made by the setters apply to the next operation.
     */
    private static AuthenticationClient getAuthenticationClient() {
        return ApiHelper.getAuthenticationClient(sValidatorID, sCountryCode);
    }
}
