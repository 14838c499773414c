/*
 * Reads and clears the stored login tokens of the main user through Android's AccountManager. The
 * main account is rebuilt from the email saved under user_email in the connect_prefs preferences,
 * plus the configured account type. The access token is the auth token cached under the default
 * token type, and the refresh token is the account password.
 */
package com.lorvidex.connectcore.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorvidex.common.config.PreferencesConfigSource;
import com.lorvidex.common.util.TextUtils;
import com.lorvidex.connectcore.auth.android.AccountAuthenticator;
import com.lorvidex.connectcore.configuration.ConnectConfiguration;

/**
 * Provides methods for simpler operations on access token.
 *
 */
public class AccessToken {
    private static final String TAG = AccessToken.class.getSimpleName();

    /**
     * @return the access token if found; null otherwise
     */
    public static AuthToken getAuthToken(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(context);
        return getAuthToken(account,accountManager);
    }

    /**
     * Both the cached access token and the token type user data must be non-empty. For example, a
     * token with no stored type yields null, as does a null account.
     */
    public static AuthToken getAuthToken(Account account, AccountManager accountManager) {
        if (account != null) {
            String accessToken =
                    accountManager.peekAuthToken(account, AccountAuthenticator.TOKEN_TYPE_DEFAULT);
            String tokenType = accountManager.getUserData(account, AccountAuthenticator.TOKEN_TYPE);
            if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(tokenType)) {
                return null;
            } else {
                return new AuthToken(tokenType, accessToken);
            }
        }
        return null;
    }

    public static String getRefreshToken(Context context) throws AuthenticationException {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(context);
        return getRefreshToken(account, accountManager);
    }

    /**
     * The refresh token lives in the account password slot, so this is a plain read of it.
     */
    public static String getRefreshToken(Account account, AccountManager accountManager) {
        if (account != null) {
            return accountManager.getPassword(account);
        } else {
            return null;
        }
    }

    /**
     * @param context
     * @return the email saved upon sign in as the email address of the logged in User
     */
    private static String getEmailForLoggedInUser(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("connect_prefs" , Context.MODE_PRIVATE);
        return prefs.getString("user_email", null);
    }

    /**
     * Returns the account of the main logged in user.
     *
     * @param context
     * @return the account, or null if no user email is saved
     */
    private static Account getAccount(Context context) {
        // No saved email means no logged-in user, so null is returned before the account type is
        // looked up. Only a saved email reaches the account-type check that can throw.
        String email = getEmailForLoggedInUser(context);
        if (TextUtils.isEmpty(email)) {
            return null;
        } else {
            return new Account(email, getAccountType(context));
        }
    }

    public static void remove(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account[] accounts = accountManager.getAccountsByType(getAccountType(context));
        // Clearing happens only when exactly one account of the type exists; with zero or several
        // accounts nothing is touched. The account itself is kept: only its access token is
        // invalidated and its refresh-token password cleared.
        if (accounts != null && accounts.length == 1) {
            String accessToken =
                    accountManager.peekAuthToken(accounts[0], AccountAuthenticator.TOKEN_TYPE_DEFAULT);
            accountManager.invalidateAuthToken(getAccountType(context), accessToken);
            accountManager.clearPassword(accounts[0]);
        }
    }

    private static String getAccountType(final Context context) {
        final String accountType =
                new ConnectConfiguration(new PreferencesConfigSource(context,
                        "connect_prefs")).getAccountTypeOrEmptyString();
        // An empty configured type aborts with IllegalStateException. So remove, and any token
        // lookup made while an email is saved, fail at once when the configuration is missing.
        if (TextUtils.isEmpty(accountType)) {
            throw new IllegalStateException(
                    "Missing mandatory parameter: com.lorvidex.connect.accountType");
        }
        return accountType;
    }
}
