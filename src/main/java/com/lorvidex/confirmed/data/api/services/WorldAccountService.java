/*
 * Implements the account service on top of a Connect client. Each operation builds a request, runs
 * it asynchronously with an ActionListener, and reports the outcome only through local broadcasts:
 * either a broadcast named after the operation, or a shared error broadcast that carries that name
 * as an extra. getConnect builds the client lazily from the validator ID, country code and legal
 * entity, falls back to string resources for any that are unset, and rebuilds it when a setter
 * changes one of them. On success, results are written into the application's user or registration
 * model before the broadcast, so receivers read state from those models. Consent texts come from a
 * bundled JSON asset and are cached in a field after the first load.
 */
package com.lorvidex.confirmed.data.api.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.constants.ApiErrorCodes;
import com.lorvidex.confirmed.data.constants.DateFormatters;
import com.lorvidex.confirmed.data.models.RegistrationModel;
import com.lorvidex.confirmed.data.models.UserModel;
import com.lorvidex.confirmed.data.vo.ConsentVO;
import com.lorvidex.confirmed.data.vo.CountryVO;
import com.lorvidex.confirmed.data.vo.ErrorVO;
import com.lorvidex.confirmed.data.vo.user.AdidasAccountVO;
import com.lorvidex.confirmed.data.vo.user.AuthenticateUserVO;
import com.lorvidex.confirmed.data.vo.user.UserProfileVO;
import com.lorvidex.confirmed.utils.managers.LanguageManager;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.actions.ConnectException;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.FindUserResponse;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.UpdateUserRequest;
import com.lorvidex.connectcore.actions.UpdateUserResponse;
import com.lorvidex.connectcore.scv.model.Consent;
import com.lorvidex.connectcore.scv.model.ConsumerAttribute;
import com.lorvidex.connectcore.scv.request.HandleResetPasswordRequest;
import com.lorvidex.connectcore.scv.response.HandleResetPasswordResponse;
import com.lorvidex.energy.boost.engine.ActionListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import o.Broadcast;
import com.google.gson.Gson;
import android.support.v4.content.LocalBroadcastManager;
import o.NetworkMonitor;
import common.PermissionManager;
import com.google.gson.reflect.TypeToken;

import okhttp3.logging.HttpLoggingInterceptor;

public class WorldAccountService implements AccountService {
    private static final String TAG = WorldAccountService.class.getSimpleName();

    /**
     * Supplies string resources and the context used to build the client, and is held for the
     * lifetime of this service.
     */
    private Activity _activity;
    /**
     * Built lazily in createConnect and replaced whenever _isAuthClientChanged is set; methods get
     * it through getConnect, and the login callback reads it directly after getConnect has set it.
     */
    private Connect _connect;

    /**
     * Set by any setter that receives a value different from the stored one, and cleared only
     * after getConnect rebuilds the client, so several changes between calls cause a single
     * rebuild.
     */
    private boolean _isAuthClientChanged;

    /**
     * These three client parameters stay null until a setter or getConnect fills them.
     */
    private String _validatorID;
    private String _countryCode;
    private String _legalEntity;

    /**
     * Holds the parsed consent.json list and stays null until loadConsentsFromFile succeeds, so a
     * failed load is retried on the next getConsentContent call.
     */
    private List<ConsentVO> _consents;

    public WorldAccountService(Activity activity) {
        _activity = activity;
    }

    // ----------------
    // AccountService
    // ----------------

    @Override
    public void logOut(Context context) {
        Connect scv = getConnect();
        // If getConnect yields null, the call returns without any broadcast, so a receiver waiting
        // for a result gets none.
        if (scv == null) {
            return;
        }

        // Only the client session is ended; this method leaves the user model's stored ID and
        // token untouched.
        scv.logout();
    }

    @Override
    public void lookupEmail(final Context context, final String email) {
        Connect scv = getConnect();
        if (scv == null) {
            return;
        }

        scv.findUser(new FindUserRequest.Email(email)).run(new ActionListener<FindUserResponse>() {
            @Override
            public void onSuccess(FindUserResponse data) {
                // The user ID is stored whenever the email is found, even for a blocked account,
                // whose status below is still reported as not existing.
                if (data.isFound()) {
                    String userId = data.getUserId();
                    AdidasApplication.getUserModel().seteUCI(userId);
                }

                String status = null;
                // A blocked account is reported like a missing one. Example: found=true and
                // blocked=true give EMAIL_DOES_NOT_EXIST.
                if (data.isFound() && data.isBlocked() == false) {
                    status = "FULL_ACCOUNT";
                }
                else {
                    status = "EMAIL_DOES_NOT_EXIST";
                }

                // Status and email are written into the registration model before the broadcast,
                // so receivers can read them there as well as from the extra.
                RegistrationModel model = AdidasApplication.getRegistrationModel();
                model.getAdidasAccountVO().emailStatus = status;
                model.getAdidasAccountVO().email = email;

                Intent intent = new Intent("AccountService_lookupEmail");
                intent.putExtra("key_response_result", status);

                sendBroadcast(context, intent);
            }

            @Override
            public void onError(Exception error) {
                error.printStackTrace();

                broadcastScvException(context, "AccountService_lookupEmail", error);
            }
        });
    }

    @Override
    public void lookupAccount(final Context context) {
        lookupAccount(context, null);
    }

    /**
     * Shared by the public lookupAccount and by login. The action parameter lets login reuse this
     * fetch and report completion under its own broadcast name, while a null or empty action falls
     * back to the lookup action.
     */
    private void lookupAccount(final Context context, String action) {
        if (TextUtils.isEmpty(action)) {
            action = "AccountService_lookupAccount";
        }

        // Copied to a final local because the anonymous listener can only capture effectively
        // final variables, and action may be reassigned above.
        final String broadcastAction = action;

        Connect scv = getConnect();
        if (scv == null) {
            return;
        }

        // Ask for the GET_ACCOUNTS permission before loading the user
        PermissionManager.getInstance().requestPermission(context, PermissionManager.Permission.GET_ACCOUNTS);

        scv.getUser().run(new ActionListener<GetUserResponse>() {
            @Override
            public void onSuccess(GetUserResponse data) {
                // The fetched fields overwrite those in the user model's account object. The
                // broadcast carries no data, so receivers read that object instead.
                AdidasAccountVO vo = AdidasApplication.getUserModel().getAdidasAccountVO();
                vo.firstName = data.getFirstName();
                vo.lastName = data.getLastName();
                vo.email = data.getEmail();
                vo.countryCode = data.getSignupCountry();
                vo.dateOfBirth = data.getDateOfBirth();
                vo.phoneNumber = data.getMobileNumber();

                sendBroadcast(context, new Intent(broadcastAction));
            }

            @Override
            public void onError(Exception error) {
                broadcastScvException(context, broadcastAction, error);
            }
        });
    }

    @Override
    public void login(final Context context, String username, String password) {
        Connect scv = getConnect();
        if (scv == null) {
            return;
        }

        // Login finishes in two steps: after the session is created, the token is stored and the
        // profile is fetched. Only that fetch broadcasts AccountService_login, so a failed profile
        // fetch is also reported as a login error.
        scv.login(new LoginRequest(username, password)).run(new ActionListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                // The token is read from the session of the client held in the field, which
                // getConnect set before this request ran.
                AdidasApplication.getUserModel().setAdidasAccessToken(_connect.getSession().getAccessToken());

                lookupAccount(context, "AccountService_login");
            }

            @Override
            public void onError(Exception error) {
                broadcastScvException(context, "AccountService_login", error);
            }
        });
    }

    @Override
    public void login(Context context, AuthenticateUserVO vo) {
        throw new RuntimeException("Don't use this method, use login(Context, String, String) instead");
    }

    @Override
    public void resetPassword(final Context context, String email) {
        Connect scv = getConnect();
        if (scv == null) {
            return;
        }

        // The reset link comes from the currently set country; an unknown country code ends the
        // call with no broadcast.
        CountryVO countryVO = AdidasApplication.getAppModel().getCountryByCode(_countryCode);
        if (countryVO == null) {
            return;
        }

        String callbackUrl = countryVO.getUrlById("reset_password");

        HandleResetPasswordRequest request = new HandleResetPasswordRequest(context.getString(R.string.adidas_source_id), email, "120", callbackUrl);
        // The request language is the app locale's language code; for example, a de_DE locale
        // sends de.
        request.communicationLanguage(AdidasApplication.getAppModel().getLocale().getLanguage());

        scv.handleResetPassword(request).run(new ActionListener<HandleResetPasswordResponse>() {
            @Override
            public void onSuccess(HandleResetPasswordResponse data) {
                // Only the result is broadcast, without any data
                sendBroadcast(context, new Intent("AccountService_resetPassword"));
            }

            @Override
            public void onError(Exception error) {
                broadcastScvException(context, "AccountService_resetPassword", error);
            }
        });
    }

    @Override
    public void resetPassword(Context context, String code, String password, String confirmPassword, String email) {
        throw new RuntimeException("Do not use this method!");
    }

    @Override
    public void getResetPasswordCode(Context context, String email, String validatorId) {
        throw new RuntimeException("Do not use this method!");
    }

    @Override
    public void createAccount(final Context context, AdidasAccountVO vo) {
        Connect scv = getConnect();
        if (scv == null) {
            return;
        }

        // Minimum-age confirmation is always sent as true, whatever the account object holds.
        CreateUserRequest request = new CreateUserRequest(vo.email, vo.password, vo.dateOfBirth);
        request.setMinAgeConfirmation(true);
        request.setFirstName(vo.firstName);
        request.setLastName(vo.lastName);
        // The source id comes from resources so each build reports its own value (set on the
        // Connect client, see getConnect).
        request.addConsent(new Consent("AMF", vo.consent));
        scv.createUser(request).run(new ActionListener<CreateUserResponse>() {
            @Override
            public void onSuccess(CreateUserResponse data) {
                // The new user's ID and access token are stored, so the session is available right
                // after signup without a separate login call.
                UserModel model = AdidasApplication.getUserModel();
                model.seteUCI(data.getUserId());
                model.setAdidasAccessToken(data.getAccessToken());

                sendBroadcast(context, new Intent("AccountService_createAccount"));
            }

            @Override
            public void onError(Exception error) {
                broadcastScvException(context, "AccountService_createAccount", error);
            }
        });
    }

    @Override
    public void createAccount(Context context, AuthenticateUserVO vo) {
        throw new RuntimeException("Don't use this method, use createAccount(Context, AdidasAccountVO) instead");
    }

    @Override
    public void updateAccount(final Context context, AdidasAccountVO vo, boolean isExternalPhoneNumber) {
        Connect scv = getConnect();
        if (scv == null) {
            return;
        }

        // Only email, names, birth date, the country attribute, an optional phone attribute and a
        // fixed subscription are sent; other fields of the account object are not copied into the
        // request.
        UpdateUserRequest request = new UpdateUserRequest();
        request.setEmail(vo.email);
        request.setFirstName(vo.firstName);
        request.setLastName(vo.lastName);

        try {
            // The account object keeps the birth date as a string in the BIRTH_DATE_VO format. If
            // parsing fails, an unknown-error broadcast is sent and no request is made.
            Date date = DateFormatters.BIRTH_DATE_VO.parse(vo.dateOfBirth);
            request.setDateOfBirth(date);
        } catch (ParseException e) {
            broadcastError(context, "AccountService_updateAccount", ApiErrorCodes.ADIDAS_UNKNOWN_ERROR, null, null);
            return;
        }

        request.addConsumerAttribute(new ConsumerAttribute("CURRENT_COUNTRY", vo.countryCode));

        // The formatted phone number is sent only when the flag is true; otherwise no phone
        // attribute is added.
        if (isExternalPhoneNumber) {
            request.addConsumerAttribute(new ConsumerAttribute("CONFIRMED_PHONENUMBER", vo.formattedPhoneNumber));
        }

        request.addSubscription("41004");

        scv.updateUser(request).run(new ActionListener<UpdateUserResponse>() {
            @Override
            public void onSuccess(UpdateUserResponse data) {
                data.getResponse().isSuccessful();

                sendBroadcast(context, new Intent("AccountService_updateAccount"));
            }

            @Override
            public void onError(Exception error) {
                broadcastScvException(context, "AccountService_updateAccount", error);
            }
        });
    }

    @Override
    public void updateAccount(Context context, UserProfileVO vo) {
        throw new RuntimeException("Do not use this method!");
    }

    @Override
    public void getConsentContent(Context context, String countryCode, String validatorId, String language) {
        // Every path broadcasts this same intent, so receivers must treat a missing consent extra
        // as no match.
        Intent intent = new Intent("AccountService_getConsentContent");

        // Load consents from json file
        if (_consents == null) {
            loadConsentsFromFile(context);
            // If the load fails, the broadcast goes out without a consent extra.
            if (_consents == null) {
                sendBroadcast(context, intent);
                return;
            }
        }

        // Look for the consent we need
        ConsentVO bestMatch = null;
        ConsentVO englishMatch = null;
        ConsentVO countryMatch = null;

        // A single pass that looks only at entries for the requested country. countryMatch keeps
        // the first such entry, while bestMatch and englishMatch keep the last entry whose
        // language matches the request or en.
        for (ConsentVO consent : _consents) {
            if (countryCode.equals(consent.getCountry())) {
                if (countryMatch == null) {
                    countryMatch = consent;
                }
                if (language.equals(consent.getLanguage())) {
                    bestMatch = consent;
                }
                else if ("en".equals(consent.getLanguage())) {
                    englishMatch = consent;
                }
            }
        }

        // Priority is the requested language, then English, then any entry for the country.
        // Example: for country FR, language de, and entries FR/fr then FR/en, there is no
        // bestMatch, so the FR/en entry is sent.
        if (bestMatch != null) {
            intent.putExtra("consent", bestMatch);
        }
        else if (englishMatch != null) {
            intent.putExtra("consent", englishMatch);
        }
        else if (countryMatch != null) {
            intent.putExtra("consent", countryMatch);
        }

        sendBroadcast(context, intent);
    }

    @Override
    public void updatePassword(Context context, String password, String newPassword, String confirmPassword) {
        throw new RuntimeException("Do not use this method!");
    }

    @Override
    public void getUser(Context context) {
        throw new RuntimeException("Do not use this method!");
    }

    @Override
    public void updatePhoneNumber(Context context, String phoneNumber, String smsFlowType) {
        throw new RuntimeException("updatePhoneNumber() doesn't work in the world build");
    }

    // --------
    // Setters
    // --------

    @Override
    public void setValidatorID(String validatorID) {
        // The flag is sticky: once any setter sees a new value, it stays true until getConnect
        // rebuilds the client, and setting the same value again leaves it unchanged. A null
        // argument throws NullPointerException from equals.
        _isAuthClientChanged = _isAuthClientChanged || validatorID.equals(_validatorID) == false;
        _validatorID = validatorID;
    }

    @Override
    public void setCountryCode(String countryCode) {
        _isAuthClientChanged = _isAuthClientChanged || countryCode.equals(_countryCode) == false;
        _countryCode = countryCode;
    }

    @Override
    public void setLegalEntity(String legalEntity) {
        _isAuthClientChanged = _isAuthClientChanged || legalEntity.equals(_legalEntity) == false;
        _legalEntity = legalEntity;
    }

    // ------------
    // Connect SCV
    // ------------

    private Connect getConnect() {
        // Unset parameters are filled from string resources on first use, so the country code is
        // non-null when resetPassword looks it up after calling getConnect.
        if (_validatorID == null) {
            _validatorID = _activity.getString(R.string.adidas_validator_id);
        }
        if (_countryCode == null) {
            _countryCode = _activity.getString(R.string.adidas_country);
        }
        if (_legalEntity == null){
            _legalEntity = _activity.getString(R.string.adidas_legal);
        }
        
        // A client is built on first use or after any setter changed a value. Clearing the flag
        // after the build lets later calls reuse that client.
        if (_connect == null || _isAuthClientChanged) {
            createConnect(_validatorID, _countryCode, _legalEntity);
            _isAuthClientChanged = false;
        }

        return _connect;
    }

    private void createConnect(String validatorID, String countryCode, String legalEntity) {
        Context context = _activity;
        String clientId = context.getString(R.string.adidas_client_id);

        String env = context.getString(R.string.adidas_environment_index);
        // The resource holds a number used as an index into Environment.values(). For example, "0"
        // picks the first constant, a non-numeric value throws NumberFormatException, and an
        // out-of-range number throws ArrayIndexOutOfBoundsException.
        Environment environment = Environment.values()[Integer.parseInt(env)];

        // Full request and response bodies are logged only when the app is built debuggable;
        // otherwise logging is off.
        boolean isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        HttpLoggingInterceptor.Level loggingLevel = isDebuggable
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE;

        // The builder gets the same source id resource that resetPassword passes in its request.
        _connect = new Connect.Builder(context)
                .setService(Connect.SERVICE_SCV)
                .setClientId(clientId)
                .setValidatorId(validatorID)
                .setCountryOfSite(countryCode)
                .setLegalEntity(legalEntity)
                .setEnvironment(environment)
                .setLoggingLevel(loggingLevel)
                .setAccessTokenManagerId("jwt")
                .setSourceId(context.getString(R.string.adidas_source_id))
                .build();
    }

    // ---------
    // Helpers
    // ---------

    private void broadcastScvException(Context context, String action, Exception error) {
        // A ConnectException carries the HTTP status plus the server's message and code. Any other
        // exception is mapped to the unknown-error code with its own message, which broadcastError
        // then replaces with the default text.
        if (error instanceof ConnectException) {
            ConnectException e = (ConnectException) error;
            broadcastError(context, action, e.getHttpCode(), e.getServerMessage(), e.getServerError());
        }
        else {
            broadcastError(context, action, ApiErrorCodes.ADIDAS_UNKNOWN_ERROR, error.getMessage(), null);
        }
    }

    /**
     * All results go through the local broadcast manager, so only receivers registered in this app
     * process see them.
     */
    private void sendBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void broadcastError(Context context, String action, int httpCode, String message, String errorCode) {
        // The no-network broadcast is sent in addition to the error broadcast below, not instead
        // of it.
        if (NetworkMonitor.getInstance().isConnected() == false) {
            sendBroadcast(context, new Intent(Broadcast.NO_NETWORK));
        }

        // These three known statuses replace both code and message with the localized text keyed
        // by the same id, discarding whatever the server sent.
        if (httpCode == ApiErrorCodes.ADIDAS_UNKNOWN_ERROR) {
            errorCode = "error_default";
            message = LanguageManager.getStringById("error_default");
        }
        else if (httpCode == ApiErrorCodes.ADIDAS_INTERNAL_SERVER_ERROR) {
            errorCode = "error_internal_server_error";
            message = LanguageManager.getStringById("error_internal_server_error");
        }
        else if (httpCode == ApiErrorCodes.ADIDAS_CALL_LIMIT_REACHED) {
            errorCode = "error_call_limit_reached";
            message = LanguageManager.getStringById("error_call_limit_reached");
        }
        else {
            // Handle scv server return error code and message
            switch (errorCode != null ? errorCode : "") {
                case "invalid_grant":
                    errorCode = "error_invalid_login";
                    message = LanguageManager.getStringById("error_invalid_login");
                    break;
            }

            // The lock is detected only by an exact match on the server's message text, so any
            // change to that wording lets the message pass through as is.
            switch (message != null ? message : "") {
                case "Account temporarily locked because number of failed logins was exceeded or max number of invalid tokens was attempted to be revoked":
                    errorCode = "error_account_locked";
                    message = LanguageManager.getStringById("error_account_locked");
                    break;
            }
        }

        // httpStatus keeps the original status even when code and message were replaced.
        ErrorVO errorVO = new ErrorVO();
        errorVO.code = errorCode;
        errorVO.message = message;
        errorVO.httpStatus = httpCode;

        // All operations share one error action, and EXTRA_ACTION tells receivers which call
        // failed.
        Intent errorIntent = new Intent(Broadcast.ACTION_ERROR);
        errorIntent.putExtra(Broadcast.EXTRA_ACTION, action);
        errorIntent.putExtra("key_response_error_vo", errorVO);

        sendBroadcast(context, errorIntent);
    }

    /**
     * On IOException, _consents stays null and nothing is broadcast from here; getConsentContent
     * then sends a result without a consent.
     */
    private void loadConsentsFromFile(Context context) {
        try {
            // Open json file from assets folder
            InputStream stream = context.getAssets().open("consent.json");

            // Read content of the file
            int size = stream.available();
            byte[] data = new byte[size];
            stream.read(data);
            stream.close();

            // Cast to type
            String content = new String(data, "UTF-8");
            // The anonymous TypeToken subclass captures the generic List<ConsentVO> type, so Gson
            // builds ConsentVO elements rather than untyped maps.
            Type type = new TypeToken<List<ConsentVO>>(){}.getType();
            _consents = new Gson().fromJson(new StringReader(content), type);
        }
        catch (IOException error) {
            error.getMessage();
        }
    }
}
