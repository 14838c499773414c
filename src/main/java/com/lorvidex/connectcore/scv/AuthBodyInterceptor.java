package com.lorvidex.connectcore.scv;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.io.StringReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * This interceptor looks at SCV responses and manages the oauth tokens on the accounts via
 *
 * @see android.accounts.AccountManager
 * On a 200 response containing an oAuthToken, the token and its expiry time are stored on the account
 * matching the eMail of the response, or on the active account if the response has no eMail.
 * On a 401 response with SCV_REST_AUTH_0101 the token of the active account is invalidated, a new one
 * is requested and the request is retried with the new token in its body.
 */
public class AuthBodyInterceptor extends BaseBodyInterceptor {

    public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json");

    private static final String TAG = "Account BodyInterceptor";

    private static final String OAUTH_TOKEN = "oAuthToken";
    private static final String EMAIL = "eMail";
    private static final String REQUEST_PARAM_ACCESS_TOKEN = "oauthToken";
    private static final String EXPIRED_OR_INVALID_TOKEN = "SCV_REST_AUTH_0101";

    /**
     * Read from a 200 response body. Its value is added to the current time in milliseconds before
     * it is stored.
     */
    private static final String TOKEN_EXPIRY_TIME = "expiry_time";
    /**
     * Helper used to parse SCV responses looking for oauth account information
     */
    private JsonParser mJsonParser;

    /**
     * The ConnectCore account type
     */
    private String mAccountType;

    /**
     * The authenticatorOptions to be passed to the AuthAcccountManager
     */
    private Bundle mAuthenticatorOptions;

    /**
     * The current Activity to be invoked by the AuthenticatorActivity
     */
    private Activity mCurrentActivity;

    /**
     * Passed to getAuthToken alongside the blocking getResult calls in intercept. Failures
     * reaching it are only printed and never rethrown, so intercept relies on its own getResult
     * for errors.
     */
    private AccountManagerCallback<Bundle> mDebugCallback = new AccountManagerCallback<Bundle>() {
        /**
         * Callback for the Account Manager token refresh attempts from the AuthBodyInterceptor.
         * Errors are only printed.
         */
        @Override
        public void run(AccountManagerFuture<Bundle> result) {
            try {
                if (!result.isCancelled()) {
                    result.getResult();
                }
            } catch (OperationCanceledException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (AuthenticatorException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The AccountManager used to store the token and the expiry time in the accounts userData
     */
    private AccountManager mAccountManager;

    /**
     * The user Account used to store and refresh the newest token
     */
    private Account mActiveAccount;

    /**
     * @param context     context used to get the AccountManager
     * @param accountType the ConnectCore account type
     */
    public AuthBodyInterceptor(Context context, String accountType) {

        mAccountManager = AccountManager.get(context);

        mJsonParser = new JsonParser();

        mAccountType = accountType;
    }


    /**
     * Set the AuthenticatorOptions required by the ConnectCore implementation of our AccountAuthenticator
     */
    public AuthBodyInterceptor authenticatorOptions(Bundle authenticatorOptions) {
        mAuthenticatorOptions = authenticatorOptions;
        return this;
    }

    /**
     * Set the Current Activity to be used by the AuthenticatorActivity
     */
    public AuthBodyInterceptor currentActivity(Activity activity) {
        mCurrentActivity = activity;
        return this;
    }

    /**
     * Sets the activeAccount ( if already existing ) during Auth calls or fallback if no eMail present in SCV Auth Response
     */
    public AuthBodyInterceptor setActiveAccount(Account activeAccount) {
        mActiveAccount = activeAccount;
        return this;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        final Response response = chain.proceed(request);
        // The response body is read into a string once, and both the 200 and the 401 checks below
        // inspect it.
        final String body = bodyToString(response.body());

        final int statusCode = response.code();

        // Only exactly 200 is inspected. Other success codes pass through without storing
        // anything.
        if (statusCode == 200) {
            // we may have had a success or failure lets check it

            // check to see if we have a OAuth Token in the body of our response
            final JsonObject loginSuccess = mJsonParser.parse(new StringReader(body)).getAsJsonObject();

            // A 200 response without oAuthToken is returned unchanged.
            if (loginSuccess.getAsJsonObject().has(OAUTH_TOKEN)) {
                // returning a new oAuth Response lets save it to our account manager

                String oauthToken = loginSuccess.getAsJsonObject().get(OAUTH_TOKEN).getAsString();
                String eMailValue = null;

                // Stays 0 when the key is absent, so the stored expiry is then just the current
                // time.
                Long accessTokenExpiryDate = 0L;

                if (loginSuccess.has(EMAIL)) {
                    // THis is an eMail in the JSON response
                    eMailValue = loginSuccess.getAsJsonObject().get(EMAIL).getAsString();
                }

                if (loginSuccess.has(TOKEN_EXPIRY_TIME)) {
                    // token expiry time in the JSON response
                    accessTokenExpiryDate = loginSuccess.getAsJsonObject().get(TOKEN_EXPIRY_TIME).getAsLong();
                }

                // Account choice: with no eMail, the active account is used, which may be null. An
                // eMail equal to the active account name selects that account. Otherwise the first
                // account of mAccountType whose name matches exactly is used.
                Account activeAccount = null;
                // if you still have no eMail then check that the activeAccount is null
                if (eMailValue == null) {
                    // in this case we have no eMail to refresh our token but we have an active Account so we will refresh this
                    activeAccount = mActiveAccount;

                } else if (mActiveAccount != null && mActiveAccount.name.equals(eMailValue)) {
                    // Both the eMail and the active account are the same so this is easy to update
                    activeAccount = mActiveAccount;

                } else {
                    // The eMail and the active account are different
                    // let's get the accounts of the required type and find an account with the registered eMail

                    Account[] accounts = mAccountManager.getAccountsByType(mAccountType);

                    for (Account account : accounts) {
                        if (account.name.equals(eMailValue)) {
                            // found the required account so break out and refresh the token with this value
                            activeAccount = account;
                            break;
                        }
                    }

                }

                // When no account matched, the token is dropped and nothing is stored.
                if (activeAccount != null) {
                    // We have found the account so let's save the token and the expiry time.
                    mAccountManager.setAuthToken(activeAccount, "default", oauthToken);
                    // Stored as a decimal string of absolute milliseconds. If the current time is
                    // T, an expiry_time of 3600000 is stored as T + 3600000, one hour later.
                    mAccountManager.setUserData(activeAccount, "com.lorvidex.connectcore.token_expiry_time", accessTokenExpiryDate + System.currentTimeMillis() + "");
                }

                // else - in this case we coul dnot find an eMail to bind the oauthToken to
                // OR we had no eMail and no active account
            }


        } else if (statusCode == 401) {
            // we got a Auth Failed let's try and get a new token for the currentActivity Account
            if (body.contains(EXPIRED_OR_INVALID_TOKEN)) {
                // Without an active account, the 401 response is returned as received.
                if (mActiveAccount != null) {
                    // we received a 401 lets try and refresh our token

                    try {
                        // The cached token is invalidated first. Otherwise getAuthToken would hand
                        // back the same cached token instead of asking the authenticator for a new
                        // one.
                        String accessToken = mAccountManager.peekAuthToken(mActiveAccount, "default");
                        if (!TextUtils.isEmpty(accessToken)) {
                            mAccountManager.invalidateAuthToken(mAccountType,
                                    accessToken);
                        }

                        String token = null;
                        // With an activity, the authenticator can start its UI from it. Without
                        // one, notifyAuthFailure is true, so a notification is shown instead. In
                        // both cases getResult blocks this thread until the authenticator answers.
                        if (mCurrentActivity != null) {
                            AccountManagerFuture<Bundle> accountManagerFuture = mAccountManager.getAuthToken(mActiveAccount, "default", mAuthenticatorOptions, mCurrentActivity, mDebugCallback, null);
                            token = accountManagerFuture.getResult().getString("authtoken");
                        } else {
                            AccountManagerFuture<Bundle> accountManagerFuture = mAccountManager.getAuthToken(mActiveAccount, "default", mAuthenticatorOptions, true, mDebugCallback, null);
                            token = accountManagerFuture.getResult().getString("authtoken");
                        }

                        // A null token means the original 401 response is returned.
                        if (token != null) {

                            RequestBody bodyApiKey = request.body();

                            String existingBody = bodyToString(bodyApiKey);

                            JsonParser jsonParser = new JsonParser();

                            JsonObject jsonObject = jsonParser.parse(new StringReader(existingBody)).getAsJsonObject();

                            JsonElement tokenElement = new JsonPrimitive(token);
                            // Overwrites any oauthToken already present in the original JSON body.
                            jsonObject.add(REQUEST_PARAM_ACCESS_TOKEN, tokenElement == null ? JsonNull.INSTANCE : tokenElement);

                            RequestBody newBody = RequestBody.create(MediaType.parse("text/json"), jsonObject.toString());

                            // The retry is always sent as POST with the rewritten body. Its
                            // response is returned without further inspection, so there is at most
                            // one retry per call.
                            final Request newRequest = request.newBuilder().post(newBody).build();

                            // retry the request with the new token
                            return chain.proceed(newRequest);
                        }

                    } catch (AuthenticatorException | OperationCanceledException e) {
                        // Authenticator failures are rethrown as IOException, the only checked
                        // type intercept may throw. An IOException from getResult propagates
                        // unchanged.
                        throw new IOException("Account Manager found an error refreshing access token: " + e.toString());
                    }
                }

            }

        }

        return response;
    }

}
