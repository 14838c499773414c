/*
 * Implements the Android account authenticator for Connect accounts. The access token is kept as
 * the AccountManager auth token under the default type, and the refresh token as the account
 * password. getAuthToken returns the cached access token, or else exchanges the refresh token for
 * new tokens over the OpenAuthApi. When neither works, it hands back an intent for a login
 * activity found by getLoginActivityClass, and addAccount always goes straight to that activity.
 * The options bundle from buildOptions carries client id, environment, service, timeouts, token
 * manager and login activity name into these calls.
 */
package com.lorvidex.connectcore.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvidex.common.configuration.AndroidMetaDataReader;
import com.lorvidex.common.environment.Environment;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.pingfederate.CloudPFApiFactory;
import com.lorvidex.connectcore.pingfederate.OpenAuthApi;
import com.lorvidex.connectcore.pingfederate.PingFederateApiFactory;
import com.lorvidex.connectcore.pingfederate.Tokens;

import java.io.IOException;

/**
 * Connect implementation of the android {@link android.accounts.AbstractAccountAuthenticator}.
 * <p/>
 * A valid instance of this authenticator can be retrieved with {@link com.lorvidex.connectcore.auth.ConnectAuthenticatorService}.
 *
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {
    private static final String TAG = "AccountAuthenticator";

    public static final String ARG_MAIN_ACCOUNT =
            "mainAccount";
    private static final String ARG_SERVICE = "service";
    private static final String ARG_ENVIRONMENT = "environment";
    private static final String ARG_CLIENT_ID = "clientId";
    private static final String ARG_ACCESS_TOKEN_MANAGER_ID = "accessTokenManageId";
    private static final String ARG_SOCKET_TIMEOUT = "socketTimeout";
    private static final String ARG_CONNECTION_TIMEOUT = "connectionTimeout";

    public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";

    public static final String EXTRA_ACCOUNT_TYPE = "accountType";
    public static final String EXTRA_ACCOUNT_NAME = "accountName";
    public static final String EXTRA_AUTH_TYPE = "authType";
    public static final String EXTRA_IS_ADDING_NEW_ACCOUNT = "isAddingAccount";

    private static final String INTENT_ACTION_LOGIN = "com.lorvidex.connectcore.login";
    private static final String META_DATA_LOGIN_ACTIVITY = "com.lorvidex.connectcore.loginActivity";
    private static final String ARG_LOGIN_ACTIVITY = "loginActivity";

    /**
     * Access token type
     */
    public static final String TOKEN_TYPE = "com.lorvidex.connectcore.token_type";

    /**
     * Expiry time of a token
     */
    public static final String TOKEN_EXPIRY_TIME = "com.lorvidex.connectcore.token_expiry_time";

    // Default token type
    public static final String TOKEN_TYPE_DEFAULT = "default";

    /**
     * Built lazily on the first getAuthToken and then reused, so the service, environment and
     * timeouts from the first call's options apply to every later call on this instance.
     */
    private OpenAuthApi mApi;

    @Deprecated
    public static final String ACCOUNT_TYPE_ADIDAS = "com.lorvidex.connectcore.adidas_account";

    private Context mContext;

    /**
     * Packs the configuration that getAuthToken and getLoginActivityClass read back by the same
     * keys. The environment key is left out when environment is null.
     */
    public static Bundle buildOptions(String clientId, Environment environment,
                                      String loginActivity, String accessTokenManager, int service, int socketTimeout,
                                      int connectionTimeout) {

        Bundle args = new Bundle();
        args.putString(ARG_CLIENT_ID, clientId);
        if(environment!=null){
            args.putString(ARG_ENVIRONMENT, environment.getValue());
        }
        args.putString(ARG_ACCESS_TOKEN_MANAGER_ID, accessTokenManager);
        args.putString(ARG_LOGIN_ACTIVITY, loginActivity);
        args.putInt(ARG_SERVICE, service);
        args.putInt(ARG_CONNECTION_TIMEOUT, connectionTimeout);
        args.putInt(ARG_SOCKET_TIMEOUT, socketTimeout);

        return args;
    }

    public AccountAuthenticator(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Property editing, credential confirmation, credential updates, token labels and feature
     * checks are not supported and return null.
     */
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {

        // Without a resolvable login activity there is no way to add an account, so null is
        // returned.
        Class<?> loginActivity = getLoginActivityClass(options);
        if (loginActivity != null) {
            // create a login process for the user
            final Intent intent = new Intent(mContext, loginActivity);
            intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType);
            intent.putExtra(EXTRA_AUTH_TYPE, authTokenType);
            // Marks the flow as a new account, so the login screen can create the account rather
            // than only update its password.
            intent.putExtra(EXTRA_IS_ADDING_NEW_ACCOUNT, true);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

            final Bundle bundle = new Bundle();
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);
            return bundle;
        } else {
            return null;
        }
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                     Bundle options) throws NetworkErrorException {
        return null;
    }


    /**
     * Returns the stored access token, refreshing it with the stored refresh token when missing.
     * If no token can be obtained, returns an intent to the login activity.
     *
     * @param response
     * @param account
     * @param authTokenType
     * @param options
     * @return the result bundle
     * @throws NetworkErrorException
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle options) throws NetworkErrorException {

        String accessTokenManager = options.getString(ARG_ACCESS_TOKEN_MANAGER_ID);
        // A missing timeout reads as -1 and is passed to the API factories as is.
        int connectionTimeout = options.getInt(ARG_CONNECTION_TIMEOUT, -1);
        int socketTimeout = options.getInt(ARG_SOCKET_TIMEOUT, -1);

        // switch the "ref" access token manager to the default one
        if (accessTokenManager != null && accessTokenManager.equals("ref")) {
            accessTokenManager = AccountAuthenticator.TOKEN_TYPE_DEFAULT;
        }

        if (mApi == null) {
            // Any service value other than Connect.SERVICE_SCV, including a missing one read as 0,
            // selects the cloud API factory.
            if (options.getInt(ARG_SERVICE) == Connect.SERVICE_SCV) {
                // get the service
                final Environment environment =Environment.fromString(options.getString(ARG_ENVIRONMENT));

                mApi = new PingFederateApiFactory(environment, socketTimeout, connectionTimeout)
                        .build();
            } else {
                mApi = new CloudPFApiFactory(mContext)
                        .setConnetionTimeout(connectionTimeout)
                        .setSocketTimeout(socketTimeout)
                        .build();
            }
        }

        AccountManager am = AccountManager.get(mContext);

        // The cached access token is only peeked here. An empty value means no token is cached,
        // which starts the refresh path.
        String authToken = am.peekAuthToken(account, AccountAuthenticator.TOKEN_TYPE_DEFAULT);

        if (TextUtils.isEmpty(authToken)) {
            // The account password holds the refresh token. With none stored, the flow falls
            // through to the login intent.
            final String password = am.getPassword(account);
            if (!TextUtils.isEmpty(password)) {
                try {
                    // The refresh runs synchronously via execute() on the calling thread, sending
                    // the client id from options and the refresh token with the refresh_token
                    // grant.
                    final retrofit2.Response<Tokens> result =
                            mApi.refreshToken(options.getString(ARG_CLIENT_ID), password,
                                    accessTokenManager, GRANT_TYPE_REFRESH_TOKEN).execute();
                    final Tokens tokens = result.body();

                    // A failed HTTP status or an empty body leaves authToken empty, so the caller
                    // is sent to login instead of getting an error.
                    if (result.isSuccessful() && tokens != null) {
                        am.setAuthToken(account, AccountAuthenticator.TOKEN_TYPE_DEFAULT,
                                tokens.getAccessToken());

                        // The stored refresh token is replaced only when the server returns a
                        // non-empty one. Otherwise the old one stays for the next refresh.
                        if(!TextUtils.isEmpty(tokens.getRefreshToken())){
                            am.setPassword(account, tokens.getRefreshToken());
                        }

                        authToken = tokens.getAccessToken();

                        // Expiry is stored as a string: the current time in milliseconds plus the
                        // returned expiration. For example, 1,000,000 plus 3,600 gives "1003600".
                        am.setUserData(account, AccountAuthenticator.TOKEN_EXPIRY_TIME,
                                String.valueOf(System.currentTimeMillis() + tokens.getExpiration()));
                    }

                } catch (IOException e) {
                    // Transport failures become NetworkErrorException, so the caller sees a
                    // network error rather than a login prompt.
                    throw new NetworkErrorException(e);
                }
            }
        }

        if (!TextUtils.isEmpty(authToken)) {
            // On success the bundle carries the account name, type and token, which are the keys
            // AccountManager expects in a getAuthToken result.
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        // Need to authenticate
        Class<?> loginActivity = getLoginActivityClass(options);

        if (loginActivity != null) {
            // The authenticator response is passed along so the login activity can return its
            // result to the waiting AccountManager caller. The account name and type let it sign
            // in the same account.
            Intent intent = new Intent(mContext, loginActivity);
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            intent.putExtra(EXTRA_ACCOUNT_NAME, account.name);
            intent.putExtra(EXTRA_ACCOUNT_TYPE, account.type);
            intent.putExtra(EXTRA_AUTH_TYPE, authTokenType);
            Bundle result = new Bundle();
            result.putParcelable(AccountManager.KEY_INTENT, intent);
            return result;
        } else {
            return null;
        }
    }

    /**
     * Returns the configured login activity class.
     * <p/>
     * The first option is @{code loginActivity} in options.
     * In case is not present, the next option is the @{code com.lorvidex.connectcore.loginActivity} meta data value.
     * If this one is not present, then the last option is an intent resolver for the @{code com.lorvidex.connectcore.login}.
     *
     * @param options options bundle passed at initialization time
     * @return the login activity class, or {@code null} if none found.
     */
    private Class<?> getLoginActivityClass(final Bundle options) {

        String activityClassName = options.getString(ARG_LOGIN_ACTIVITY);
        if (TextUtils.isEmpty(activityClassName)) {
            final AndroidMetaDataReader metaDataReader = new AndroidMetaDataReader(mContext);
            activityClassName = metaDataReader.readString(META_DATA_LOGIN_ACTIVITY);
            if (TextUtils.isEmpty(activityClassName)) {
                final Intent intent = new Intent(INTENT_ACTION_LOGIN);
                // resolveActivity returns null when no activity handles the login action, leaving
                // the name empty.
                final ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
                if (componentName != null) {
                    activityClassName = componentName.getClassName();
                }
            }
        }

        Class<?> loginActivity = null;
        if (!TextUtils.isEmpty(activityClassName)) {
            // Class.forName needs a fully qualified, loadable class name. A name that cannot be
            // loaded is treated the same as no name and yields null.
            try {
                loginActivity = Class.forName(activityClassName);
            } catch (ClassNotFoundException e) {
                loginActivity = null;
            }
        }
        return loginActivity;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                              String[] features) throws NetworkErrorException {
        return null;
    }
}
