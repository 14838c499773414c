package com.lorvidex.connectcore.auth.android;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lorvidex.common.config.ManifestConfigSource;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.pingfederate.CloudPFApiFactory;
import com.lorvidex.connectcore.pingfederate.OpenAuthApi;
import com.lorvidex.connectcore.pingfederate.PingFederateApiFactory;
import com.lorvidex.connectcore.pingfederate.Tokens;

import java.io.IOException;

/**
 * Subclass of android.accounts.AbstractAccountAuthenticator implementation to provide Account interactions on a
 * Android device.
 *
 */
@SuppressWarnings("WeakerAccess")
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    private static final String TAG = "AccountAuthenticator";

    /**
     * the id of intent action to start login activity.
     */
    private static final String INTENT_ACTION_LOGIN = "com.lorvidex.connectcore.login";

    /**
     * the metadata name of login activity name.
     */
    private static final String META_DATA_LOGIN_ACTIVITY = "com.lorvidex.connectcore.loginActivity";

    /**
     * the key to save account type to intent data.
     */
    public static final String EXTRA_ACCOUNT_TYPE = "accountType";

    /**
     * the key to save account name to intent data.
     */
    public static final String EXTRA_ACCOUNT_NAME = "accountName";

    /**
     * the key to save authentication type to intent data.
     */
    public static final String EXTRA_AUTH_TYPE = "authType";

    /**
     * the key to save is adding account to intent data.
     */
    public static final String EXTRA_IS_ADDING_NEW_ACCOUNT = "isAddingAccount";

    /**
     * the key to save account to bundle.
     */
    public static final String ARG_ACCOUNT = "account";

    /**
     * "com.lorvidex.connectcore.adidas_account" is deprecated. Environment should be provided in {@link
     * #ARG_ENVIRONMENT}.
     */
    @Deprecated
    public static final String ACCOUNT_TYPE_ADIDAS = "com.lorvidex.connectcore.adidas_account";

    /**
     * the key to save package name to bundle.
     */
    public static final String ARG_PACKAGE_NAME = "package_name";

    /**
     * the key to save access token to bundle.
     */
    public static final String ARG_ACCESS_TOKEN = "access_token";

    /**
     * the key to save refresh token to bundle.
     */
    public static final String ARG_REFRESH_TOKEN = "refresh_token";

    public static final String ARG_SAVE_CUSTOM_ATTRS = "saveCustomAttrs";

    public static final String ARG_READ_CUSTOM_ATTRS = "readCustomAttrs";

    /**
     * the user data key for the token expiry time.
     */
    public static final String TOKEN_EXPIRY_TIME = "com.lorvidex.connectcore.token_expiry_time";

    /**
     * the name of default token type.
     */
    public static final String TOKEN_TYPE_DEFAULT = "default";

    /**
     * the grant type used to refresh the token.
     */
    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    /**
     * the key to save main account feature status.
     */
    public static final String MAIN_ACCOUNT_FEATURE = "mainAccount_feature";

    public static final String TOKEN_TYPE = "com.lorvidex.connectcore.token_type";

    private static final String ARG_ACCESS_TOKEN_MANAGER_ID = "accessTokenManageId";

    private static final String ARG_LOGIN_ACTIVITY = "loginActivity";
    private static final String ARG_CLIENT_ID = "clientId";
    private static final String ARG_ENVIRONMENT = "environment";
    private static final String ARG_SERVICE = "service";
    private static final String ARG_SOCKET_TIMEOUT = "socketTimeout";
    private static final String ARG_CONNECTION_TIMEOUT = "connectionTimeout";

    private OpenAuthApi mApi;
    private Context mContext;

    /**
     * Interface to communicate with {@link android.accounts.AccountManager}.
     */
    public AccountAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Packs the settings that getAuthToken and the login activity lookup read back. The
     * environment is left out when env is null; serverType 1 selects PingFederate, and the
     * timeouts are stored as given.
     */
    public static Bundle buildOptions(
            String clientId,
            Environment env,
            String loginActivity,
            String accessTokenManagerId,
            int serverType,
            int socketTimeout,
            int connectionTimeout
    ) {
        Bundle options = new Bundle();
        options.putString(ARG_CLIENT_ID, clientId);
        if (env != null) {
            options.putString(ARG_ENVIRONMENT, env.getValue());
        }
        options.putString(ARG_ACCESS_TOKEN_MANAGER_ID, accessTokenManagerId);
        options.putString(ARG_LOGIN_ACTIVITY, loginActivity);
        options.putInt(ARG_SERVICE, serverType);
        options.putInt(ARG_CONNECTION_TIMEOUT, connectionTimeout);
        options.putInt(ARG_SOCKET_TIMEOUT, socketTimeout);
        return options;
    }

    /**
     * Property editing, credential confirmation and updates, labels and features are not supported
     * and return null.
     */
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    /**
     * Returns an intent for the login activity, marked as adding a new account. Returns null when
     * no login activity class can be found.
     */
    @Override
    public Bundle addAccount(
            AccountAuthenticatorResponse response,
            String accountType,
            String authTokenType,
            String[] features,
            Bundle options
    )
            throws NetworkErrorException {
        Log.i(TAG, "add account");
        Class<?> activityClazz = getLoginActivityClass(options);
        Bundle resultBundle = null;
        if (activityClazz != null) {
            Log.i(TAG, "login activity: " + activityClazz.getName());

            // save account info to intent
            Intent intent = new Intent(mContext, activityClazz);
            intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
            intent.putExtra(EXTRA_AUTH_TYPE, authTokenType);
            intent.putExtra(EXTRA_IS_ADDING_NEW_ACCOUNT, true);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

            resultBundle = new Bundle();
            resultBundle.putParcelable(AccountManager.KEY_INTENT, intent);
        } else {
            Log.e(TAG, "can't create login activity to add account");
        }
        return resultBundle;
    }

    // Ignore attempts to confirm credentials
    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    /**
     * Returns the first available of these: the cached token, a token refreshed with the stored
     * password as refresh token, or an intent to the login activity. Returns null if none is
     * available. A failed refresh call is rethrown as NetworkErrorException.
     */
    @Override
    public Bundle getAuthToken(
            AccountAuthenticatorResponse response,
            Account account,
            String authTokenType,
            Bundle options
    )
            throws NetworkErrorException {
        Log.i(TAG, "get auth token");

        String clientId = options.getString(ARG_CLIENT_ID);
        String pfTokenManagerId = options.getString(ARG_ACCESS_TOKEN_MANAGER_ID);
        // Missing timeouts are read as -1 and passed to the API factories unchanged.
        int connectionTimeout = options.getInt(ARG_CONNECTION_TIMEOUT, -1);
        int socketTimeout = options.getInt(ARG_SOCKET_TIMEOUT, -1);

        // the "ref" manager id is mapped to the default one
        if (pfTokenManagerId != null && pfTokenManagerId.equals("ref")) {
            pfTokenManagerId = TOKEN_TYPE_DEFAULT;
        }

        // The API is built once per authenticator instance from the first call's options. Later
        // calls with a different service, environment or timeouts reuse it.
        if (mApi == null) {
            int serviceType = options.getInt(ARG_SERVICE);
            // service type 1 selects PingFederate, anything else the cloud service
            if (serviceType == Connect.SERVICE_SCV) {
                Environment env = Environment.fromString(options.getString(ARG_ENVIRONMENT));
                mApi = new PingFederateApiFactory(env, socketTimeout, connectionTimeout).build();
            } else {
                mApi = new CloudPFApiFactory() //
                        .setConnetionTimeout(connectionTimeout) //
                        .setSocketTimeout(socketTimeout) //
                        .build();
            }
        }

        AccountManager am = AccountManager.get(mContext);

        // Reads only the token cached in AccountManager; no network call happens here.
        String accessToken = am.peekAuthToken(account, TOKEN_TYPE_DEFAULT);

        // If no token, make a network call to refresh the token
        if (TextUtils.isEmpty(accessToken)) {
            String refeshToken = am.getPassword(account);

            if (!TextUtils.isEmpty(refeshToken)) {
                try {
                    Tokens tokens = mApi.refreshToken(
                            clientId,
                            refeshToken,
                            pfTokenManagerId,
                            GRANT_TYPE_REFRESH_TOKEN
                    ).execute().body();
                    if (tokens != null) {
                        am.setAuthToken(account, TOKEN_TYPE_DEFAULT, tokens.getAccessToken());

                        // The stored refresh token is replaced only when the response carries a
                        // non-empty one; otherwise the old one is kept.
                        if (!TextUtils.isEmpty(tokens.getRefreshToken())) {
                            am.setPassword(account, tokens.getRefreshToken());
                        }

                        accessToken = tokens.getAccessToken();

                        // Stored as an absolute time string of now plus the expiration, so 1,000,000 +
                        // 3,600,000 gives "4600000".
                        am.setUserData(
                                account,
                                TOKEN_EXPIRY_TIME,
                                String.valueOf(System.currentTimeMillis() + tokens.getExpiration())
                        );
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Error refreshing token: ", e);
                    // Nothing is stored for this attempt, because execute() fails before any
                    // setter runs.
                    throw new NetworkErrorException(e);
                }
            }
        }

        Bundle retVal = null;

        if (!TextUtils.isEmpty(accessToken)) {
            retVal = new Bundle();
            retVal.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            retVal.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            retVal.putString(AccountManager.KEY_AUTHTOKEN, accessToken);
        } else {
            Log.i(TAG, "auth token is empty");

            // Reached with no cached token and no refresh token, with a refresh response that has
            // no body, or with an empty refreshed token.
            // This sends the user to log in to the existing account; EXTRA_IS_ADDING_NEW_ACCOUNT
            // is not set.
            Class<?> activityClazz = getLoginActivityClass(options);
            if (activityClazz != null) {
                Log.i(TAG, "login activity: " + activityClazz.getName());

                // Intent to launch login activity
                Intent i = new Intent(mContext, activityClazz);
                i.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
                i.putExtra(EXTRA_ACCOUNT_NAME, account.name);
                i.putExtra(EXTRA_ACCOUNT_TYPE, account.type);
                i.putExtra(EXTRA_AUTH_TYPE, authTokenType);

                retVal = new Bundle();
                retVal.putParcelable(AccountManager.KEY_INTENT, i);
            } else {
                Log.e(TAG, "Can't create login activity to get auth token");
            }
        }

        return retVal;
    }

    /**
     * Prefers the activity named in options over the configured one. Returns null when no name is
     * found or the class cannot be loaded.
     */
    private Class<?> getLoginActivityClass(Bundle options) {
        Class<?> activityClazz = null;

        // get login activity name from options
        String loginActivityName = options.getString(ARG_LOGIN_ACTIVITY);
        Log.i(TAG, "activity name from options: " + loginActivityName);

        String configuredActivityName = getConfiguredLoginActivityName();

        // A name from options that is neither the configured activity nor exported is discarded.
        // Only those two kinds can therefore be started from here.
        if (!TextUtils.isEmpty(loginActivityName)
                && !loginActivityName.equals(configuredActivityName)
                && !isExportedActivity(loginActivityName)) {
            Log.w(TAG, "activity from options is neither exported nor the configured login activity");
            loginActivityName = null;
        }

        if (TextUtils.isEmpty(loginActivityName)) {
            loginActivityName = configuredActivityName;
        }

        if (!TextUtils.isEmpty(loginActivityName)) {
            try {
                activityClazz = Class.forName(loginActivityName);
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "login activity class is not found");
            }
        } else {
            Log.w(TAG, "login activity name is not specified");
        }

        return activityClazz;
    }

    /**
     * Manifest meta-data wins. The activity resolved for the com.lorvidex.connectcore.login action
     * is used only when the meta-data is empty. May return null.
     */
    private String getConfiguredLoginActivityName() {
        // get login activity name from manifest
        String loginActivityName = new ManifestConfigSource(mContext).getString(META_DATA_LOGIN_ACTIVITY);
        Log.i(TAG, "activity name from manifest: " + loginActivityName);

        if (TextUtils.isEmpty(loginActivityName)) {
            // get login activity name from intent
            ComponentName mainActivityName = new Intent(INTENT_ACTION_LOGIN).resolveActivity(mContext
                    .getPackageManager());

            if (mainActivityName != null) {
                loginActivityName = mainActivityName.getClassName();
            }
            Log.i(TAG, "activity name from intent resolve: " + loginActivityName);
        }
        return loginActivityName;
    }

    /**
     * Looks the class up as a component of this context's package; an unknown name counts as not
     * exported.
     */
    private boolean isExportedActivity(String activityName) {
        try {
            ActivityInfo info = mContext.getPackageManager()
                    .getActivityInfo(new ComponentName(mContext, activityName), 0);
            return info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(
            AccountAuthenticatorResponse response,
            Account account,
            String authTokenType,
            Bundle options
    )
            throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
            throws NetworkErrorException {
        return null;
    }
}
