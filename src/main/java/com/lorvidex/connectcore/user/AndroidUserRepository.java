/*
 * Keeps app users as AccountManager accounts keyed by email under a current account type, with an
 * optional obsolete type that can be listed and removed alongside it. The active user's email is
 * kept in a private SharedPreferences file. save creates the account and marks it active.
 * getActiveUser reads the stored email, falling back to a legacy key, and resolves it against
 * current accounts before obsolete ones. delete and deleteObsolete remove an account and clear the
 * active-user keys when it was the active one, and extra data lives in the current-type account's
 * user data.
 */
package com.lorvidex.connectcore.user;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.lorvidex.common.util.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AndroidUserRepository implements UserRepository {

    private static final String TAG = AndroidUserRepository.class.getSimpleName();
    /**
     * Name of the preferences file holding the active email; both constructors open it in private
     * mode.
     */
    public static final String CONNECT_PREFS = "connect_prefs";
    /**
     * Current key for the active email; the legacy key is only read as a fallback and removed when
     * clearing, never written.
     */
    private static final String ACTIVE_USER = "active_user";
    private static final String LEGACY_ACTIVE_USER = "user_email";
    private final SharedPreferences mSharedPreferences;
    private final AccountManager mAccountManager;
    private String mAccountType;
    /**
     * Left unset by the two-argument constructor.
     */
    private String mAccountTypeObsolete;

    /**
     * Repository which collects all the necessary parsing logic
     * in order to be able to store/retrieve from the devices {@link AccountManager}
     * all the needed details of a {@link User}.
     *
     * @param context     Any variant of Android {@link Context} used to fetch the local {@link AccountManager}.
     * @param accountType {@link String} used to filter the users to the collection only to hold those
     *                    that are of that type.
     */
    public AndroidUserRepository(Context context, String accountType) {
        mAccountManager = AccountManager.get(context);
        mSharedPreferences = context.getSharedPreferences(CONNECT_PREFS, Context.MODE_PRIVATE);
        mAccountType = accountType;
    }

    /**
     * accountTypeOlder becomes the obsolete account type that obsolete, getActiveUser and
     * deleteObsolete search.
     */
    public AndroidUserRepository(final Context context, final String accountType, final String accountTypeOlder) {
        mAccountManager = AccountManager.get(context);
        mSharedPreferences = context.getSharedPreferences(CONNECT_PREFS, Context.MODE_PRIVATE);
        mAccountType = accountType;
        mAccountTypeObsolete = accountTypeOlder;
    }

    @Override
    public void save(User user) {
        Bundle bundle = new Bundle();
        // Account rejects an empty name or type with IllegalArgumentException, so the email and
        // account type must be non-empty.
        Account account = new Account(user.getEmail(), mAccountType);

        // The boolean result is ignored: if the account already exists, addAccountExplicitly
        // returns false and the user is still set active below.
        mAccountManager.addAccountExplicitly(account, "", bundle);

        setActiveUser(user);
    }

    @Override
    public List<User> all() {

        final Account[] accounts = mAccountManager.getAccountsByType(mAccountType);
        List<User> users = new ArrayList<>();

        for (Account account : accounts) {
            // Null names are skipped, so the list can be shorter than the array; no accounts yield
            // an empty list.
            if (account.name != null) {
                users.add(new User(account.name));
            }
        }

        return users;
    }

    @Override
    public List<User> obsolete() {
        final List<User> users = new ArrayList<>();
        // Without an obsolete type the result is an empty list and no lookup is made.
        if (!Strings.isEmpty(mAccountTypeObsolete)) {
            final Account[] accounts = mAccountManager.getAccountsByType(mAccountTypeObsolete);
            for (final Account account : accounts) {
                if (account.name != null) {
                    users.add(new User(account.name));
                }
            }
        }
        return users;
    }

    @Override
    public void setActiveUser(User user) {
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        // A null user clears both the current and the legacy key, the same as clearActiveUser.
        if (user != null) {
            editor.putString(ACTIVE_USER, user.getEmail());
        } else {
            editor.remove(ACTIVE_USER).remove(LEGACY_ACTIVE_USER);
        }
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    @Override
    public User getActiveUser() {

        String email = mSharedPreferences.getString(ACTIVE_USER, null);
        if (Strings.isEmpty(email)) {
            email = mSharedPreferences.getString(LEGACY_ACTIVE_USER, null);
        }
        if (email != null) {

            // Current accounts must match exactly; an email found in neither list yields null
            // while the preference stays set.
            for (User user : all()) {
                if (user.getEmail().equals(email)) {
                    return user;
                }
            }
            for (User obsoleteUser : obsolete()) {
                if (obsoleteUser.getEmail().equalsIgnoreCase(email)) {
                    return obsoleteUser;
                }
            }
        }
        return null;
    }

    @Override
    public void clearActiveUser() {
        mSharedPreferences.edit()
                          .remove(ACTIVE_USER)
                          .remove(LEGACY_ACTIVE_USER)
                          .commit();
    }

    @Override
    public void putExtraDataForUser(final User user, final String key, final String value) {
        // Keys go to the current-type account built from the email; obsolete-type accounts are not
        // addressed here or in getExtraDataForUser.
        mAccountManager.setUserData(new Account(user.getEmail(), mAccountType), key, value);
    }

    @Override
    public String getExtraDataForUser(final User user, final String key) {
        return mAccountManager.getUserData(new Account(user.getEmail(), mAccountType), key);
    }

    @Override
    public void clean() {
        // Only current-type accounts are removed; each delete also drops the active keys if that
        // user was active.
        for (User user : all()) {
            delete(user);
        }
    }

    @Override
    public boolean delete(final User user) {
        final Account account = new Account(user.getEmail(), mAccountType);
        // Read before removal because getActiveUser resolves the email against all(), which no
        // longer lists the account afterwards.
        final User activeUser = getActiveUser();
        boolean result;
        if (Build.VERSION.SDK_INT >= 22) {
            //As of API Level 22 the way of removing an account changed
            mAccountManager.removeAccountExplicitly(account);
            // On API 22 and later removal is synchronous and success is reported without a future.
            result = true;
        } else {
            try {
                AccountManagerFuture<Boolean> amFuture = mAccountManager.removeAccount(account, null, null);
                // getResult blocks until the asynchronous removal finishes and returns whether it
                // succeeded.
                result = amFuture.getResult();
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                // Any failure returns false before preferences are touched, so the active keys
                // remain.
                return false;
            }
        }
        if (result) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            if (activeUser != null
                && activeUser.getEmail().equals(user.getEmail())) {
                editor.remove(ACTIVE_USER);
                editor.remove(LEGACY_ACTIVE_USER);
            }

            editor.commit();
        }

        return result;
    }

    @Override
    public boolean deleteObsolete(final User user) {
        boolean result = false;
        // With no obsolete type nothing is removed and false is returned.
        if (Strings.isEmpty(mAccountTypeObsolete)) {
            Log.d(TAG, "mAccountTypeObsolete is empty, skip deleting");
        } else {
            final Account account = new Account(user.getEmail(), mAccountTypeObsolete);
            final User activeUser = getActiveUser();
            if (Build.VERSION.SDK_INT >= 22) {
                //As of API Level 22 the way of removing an account changed
                mAccountManager.removeAccountExplicitly(account);
                result = true;
            } else {
                try {
                    final AccountManagerFuture<Boolean> amFuture = mAccountManager.removeAccount(account, null, null);
                    result = amFuture.getResult();
                } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                    return false;
                }
            }
            if (result) {
                final SharedPreferences.Editor editor = mSharedPreferences.edit();
                // Matching by email alone means removing an obsolete account also clears the
                // active keys when an active current account has that same email.
                if (activeUser != null
                    && activeUser.getEmail().equals(user.getEmail())) {
                    editor.remove(ACTIVE_USER);
                    editor.remove(LEGACY_ACTIVE_USER);
                }
                editor.commit();
            }
        }
        return result;
    }
}
