package com.lorvidex.connectcore.token;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.lorvidex.connectcore.user.User;

public class AndroidTokenRepository implements TokenRepository {

    private AccountManager mAccountManager;
    private String mAccountType;
    private String mAccountTypeObsolete;

    /**
     * Repository which collects all the necessary parsing logic
     * in order to be able to store to/ extract the needed tokens and secrets
     * in the devices {@link AccountManager}.
     *
     * @param context     Any variant of Android {@link Context} used to fetch the local {@link AccountManager}.
     * @param accountType {@link String} used to filter the users to the collection only to hold those
     *                    that are of that type.
     */
    public AndroidTokenRepository(Context context, String accountType) {
        mAccountManager = AccountManager.get(context);
        mAccountType = accountType;
    }

    /**
     * With the two-argument constructor mAccountTypeObsolete stays null, so
     * getTokenForObsoleteUser always returns null.
     */
    public AndroidTokenRepository(final Context context, final String accountType, final String accountTypeObsolete) {
        mAccountManager = AccountManager.get(context);
        mAccountType = accountType;
        mAccountTypeObsolete = accountTypeObsolete;
    }

    @Override
    public void saveTokenForUser(Token token, User user) {
        Account account = new Account(user.getEmail(), mAccountType);

        // addAccountExplicitly returns false when the account already exists. In that case the
        // stored refresh token is replaced, but a null refresh token leaves the old one in place.
        if (!mAccountManager.addAccountExplicitly(account, token.getRefreshToken(), null)) {
            if (token.getRefreshToken() != null) {
                mAccountManager.setPassword(account, token.getRefreshToken());
            }
        }

        // Store the absolute expiry time in milliseconds; the token's expiry time is given in seconds.
        long expiryTime = System.currentTimeMillis() + token.getExpiryTime() * 1000L;
        // User data holds strings only. For example, now 1,000,000 ms with an expiry of 3600 s
        // stores "4600000".
        mAccountManager.setUserData(account, "com.lorvidex.connectcore.token_expiry_time", String.valueOf(expiryTime));

        // Write the token_type for this token
        mAccountManager.setUserData(account, "com.lorvidex.connectcore.token_type", token.getTokenType());

        // Cached under the "default" auth token type, the same type both getters peek.
        mAccountManager.setAuthToken(account, "default", token.getAccessToken());
    }

    @Override
    public void removeToken(Token token) {
        // Invalidation is by token value within the account type, not for one account. The refresh
        // token is kept.
        mAccountManager.invalidateAuthToken(mAccountType, token.getAccessToken());
    }

    @Override
    public void removeRefreshTokenForUser(User user) {
        Account account = new Account(user.getEmail(), mAccountType);
        // Only the password, which holds the refresh token, is cleared. The access token and user
        // data remain.
        mAccountManager.setPassword(account, null);
    }

    @Override
    public Token getTokenForUser(User user) {
        Token token = null;

        // A null user yields a null token. For a user with no account the Token holds nulls and
        // expiry 0.
        if (user != null) {
            Account account = new Account(user.getEmail(), mAccountType);

            String authToken = mAccountManager.peekAuthToken(account, "default");
            String refreshToken = mAccountManager.getPassword(account);
            String tokenType = mAccountManager.getUserData(account, "com.lorvidex.connectcore.token_type");
            String expiryTimeString = mAccountManager.getUserData(account, "com.lorvidex.connectcore.token_expiry_time");
            // A missing expiry becomes 0, an absolute time already past. A non-numeric value
            // throws NumberFormatException.
            long expiryTime = expiryTimeString != null ? Long.valueOf(expiryTimeString) : 0;

            token = new Token(authToken, refreshToken, tokenType, expiryTime);

        }
        return token;
    }

    @Override
    public Token getTokenForObsoleteUser(User user) {
        Token token = null;
        // Returns null when no obsolete account type was given.
        if (user != null && !TextUtils.isEmpty(mAccountTypeObsolete)) {

            // Reads the same keys and auth token type as the current account type.
            Account account = new Account(user.getEmail(), mAccountTypeObsolete);

            String authToken = mAccountManager.peekAuthToken(account, "default");
            String refreshToken = mAccountManager.getPassword(account);
            String tokenType = mAccountManager.getUserData(account, "com.lorvidex.connectcore.token_type");
            String expiryTimeString = mAccountManager.getUserData(account, "com.lorvidex.connectcore.token_expiry_time");
            long expiryTime = expiryTimeString != null ? Long.valueOf(expiryTimeString) : 0;

            token = new Token(authToken, refreshToken, tokenType, expiryTime);
        }
        return token;
    }
}
