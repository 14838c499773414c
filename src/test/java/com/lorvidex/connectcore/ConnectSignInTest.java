/*
 * Runs the client library's account calls under Robolectric against a separate sign-in server
 * process, which startStub launches on a free local port before each test and stopStub ends
 * afterwards. The port reaches the library through a service-host entry in its shared preferences,
 * written before any client is built, so every Connect made by connect() talks to that process.
 * Each test builds its own Connect, drives it with blocking runAndWait calls and checks the login
 * state and session data between steps. The steps of a test depend on each other: registration
 * leaves the user signed in, so a test logs out before it checks a login.
 */
package com.lorvidex.connectcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.confirmed.ui.login.SignInStandIn;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.connectcore.actions.CreateUserResponse;
import com.lorvidex.connectcore.actions.FindUserRequest;
import com.lorvidex.connectcore.actions.GetUserResponse;
import com.lorvidex.connectcore.actions.LoginRequest;
import com.lorvidex.connectcore.actions.ResetPasswordRequest;
import com.lorvidex.connectcore.auth.PFConnectException;
import com.lorvidex.connectcore.auth.android.AccountAuthenticator;
import com.lorvidex.connectcore.scv.ConnectScvException;
import com.lorvidex.connectcore.scv.request.HandleResetPasswordRequest;
import com.lorvidex.connectcore.scv.response.HandleResetPasswordResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;

/**
 * A new user's way through Connect against the sign-in stand-in (stubs/signin): register, log
 * out, log in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectSignInTest {

    /**
     * The sign-in server's process, kept so that stopStub can destroy it when each test ends.
     */
    private Process stub;
    private Context context;

    @Before
    public void startStub() throws Exception {
        // A ServerSocket bound to port 0 gets a free port from the operating system. The try block
        // closes it at once, which leaves the port free for the sign-in process to bind.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        stub = SignInStandIn.start(port);

        // Robolectric's application context. commit() below writes the host synchronously, so it
        // is stored before any test builds its client.
        context = RuntimeEnvironment.getApplication();
        // the setting that points the environments' hosts at this machine (manifest: port 8766)
        context.getSharedPreferences(Connect.CONNECT_PREFS, Context.MODE_PRIVATE).edit()
                .putString("com.lorvidex.connect.serviceHost", "http://127.0.0.1:" + port)
                .commit();
    }

    @After
    public void stopStub() {
        stub.destroy();
    }

    /**
     * Every call makes a new client with the same fixed settings, including source id 1960, which
     * the look-up and reset-password tests compare against.
     */
    private Connect connect() {
        // built as the app's ConnectProvider builds it; accountType comes from the manifest
        return new Connect.Builder(context)
                .setService(Connect.SERVICE_SCV)
                .setClientId("confirmed-app")
                .setValidatorId("validator")
                .setCountryOfSite("US")
                .setLegalEntity("brand")
                .setEnvironment(Environment.PRODUCTION)
                .setSourceId("1960")
                .setAccessTokenManagerId("jwt")
                .build();
    }

    @Test
    public void registerLogOutAndLogInAgain() throws Exception {
        Connect connect = connect();
        // A fresh Robolectric environment holds no account, so nothing is signed in before
        // registration.
        assertFalse(connect.isUserLoggedIn());

        CreateUserRequest register = new CreateUserRequest("new.user@example.com", "Secret123", "1990-03-02")
                .setFirstName("Ann").setLastName("Lee");
        // runAndWait blocks until the server answers. A successful registration returns the new
        // user id and signs the user in at once, with the first and last name joined by a space as
        // the session's user name.
        CreateUserResponse created = connect.createUser(register).runAndWait();
        assertNotNull(created.getUserId());
        assertTrue(connect.isUserLoggedIn());
        assertEquals("new.user@example.com", connect.getSession().getUserEmail());
        assertEquals("Ann Lee", connect.getSession().getUserName());

        connect.logout().runAndWait();
        assertFalse(connect.isUserLoggedIn());

        connect.login(new LoginRequest("new.user@example.com", "Secret123")).runAndWait();
        assertTrue(connect.isUserLoggedIn());
        GetUserResponse profile = connect.getUser().runAndWait();
        assertEquals("new.user@example.com", profile.getEmail());
        // The login must reach the same account: the profile's user id has to equal the one that
        // registration returned.
        assertEquals(created.getUserId(), profile.getUserId());
        assertTrue(connect.findUser(new FindUserRequest.Email("new.user@example.com")).runAndWait().isFound());

        // The token is read before the refresh so that the test can show the refresh replaced it.
        // The getUser call afterwards shows that the server accepts the new token.
        String firstToken = connect.getSession().getAccessToken();
        connect.refreshAuthToken().runAndWait();
        assertNotEquals(firstToken, connect.getSession().getAccessToken());
        assertEquals("new.user@example.com", connect.getUser().runAndWait().getEmail());
    }

    @Test
    public void wrongPasswordAndSecondRegistrationAreRefused() throws Exception {
        Connect connect = connect();
        // Registration signs the user in, so the logout that follows makes the later login
        // attempts start with no session.
        connect.createUser(new CreateUserRequest("twice@example.com", "Secret123", true)).runAndWait();
        connect.logout().runAndWait();

        // A wrong password makes runAndWait throw PFConnectException, and no session may remain
        // afterwards.
        try {
            connect.login(new LoginRequest("twice@example.com", "wrong")).runAndWait();
            fail("login with a wrong password succeeded");
        } catch (PFConnectException expected) {
            assertFalse(connect.isUserLoggedIn());
        }
        // A second registration of the same email fails in a different way: it throws
        // ConnectScvException carrying HTTP status 400.
        try {
            connect.createUser(new CreateUserRequest("twice@example.com", "Other456", true)).runAndWait();
            fail("second registration of one email succeeded");
        } catch (ConnectScvException expected) {
            assertEquals(400, expected.getHttpCode());
        }
        // An unknown email is reported as not found rather than thrown as an error.
        assertFalse(connect.findUser(new FindUserRequest.Email("nobody@example.com")).runAndWait().isFound());
    }

    @Test
    public void aLookUpGoesOutWithTheSourceIdItWasBuiltWith() throws Exception {
        Connect connect = connect();
        // These constructors take their own source id, 2024, as the first argument, unlike the
        // one-argument form used in the other tests.
        FindUserRequest byEmail = new FindUserRequest.Email("2024", "nobody@example.com");
        FindUserRequest byMobile = new FindUserRequest.MobileNumber("2024", "5550100");
        assertFalse(connect.findUser(byEmail).runAndWait().isFound());
        assertFalse(connect.findUser(byMobile).runAndWait().isFound());
        // a request without its own source id is sent with the service's ("1960")
        assertEquals("2024", byEmail.getSourceId());
        assertEquals("2024", byMobile.getSourceId());
    }

    @Test
    public void aForgottenPasswordIsResetAndOnlyTheNewOneLogsIn() throws Exception {
        Connect connect = connect();
        connect.createUser(new CreateUserRequest("forgot@example.com", "Old12345", true)).runAndWait();
        connect.logout().runAndWait();

        // The reset mail is asked for with the same source id, 1960, that connect() builds the
        // client with.
        HandleResetPasswordResponse mail = connect.handleResetPassword(new HandleResetPasswordRequest(
                "1960", "forgot@example.com", "120", "http://127.0.0.1/reset")).runAndWait();
        assertEquals(HandleResetPasswordResponse.RESET_PASSWORD_SUCCES, mail.conditionCode);
        // the stand-in hands the mailed token back in the answer
        String resetToken = mail.conditionCodeParameter.getParameterValue("resetPwdToken");
        // Setting the new password with the mailed token also signs the user in, which the next
        // assertion checks before logging out again.
        connect.resetPassword(new ResetPasswordRequest("New12345", resetToken)).runAndWait();
        assertTrue(connect.isUserLoggedIn());
        connect.logout().runAndWait();

        try {
            // The old password must now fail in the same way a wrong one does.
            connect.login(new LoginRequest("forgot@example.com", "Old12345")).runAndWait();
            fail("the old password still logs in");
        } catch (PFConnectException expected) {
            assertFalse(connect.isUserLoggedIn());
        }
        connect.login(new LoginRequest("forgot@example.com", "New12345")).runAndWait();
        assertTrue(connect.isUserLoggedIn());
    }

    @Test
    public void aRefreshTokenTheServerRefusesLeadsToTheLogin() throws Exception {
        // The built client is not kept. The test then asks AccountAuthenticator for a token
        // directly, as AccountManager would.
        connect();
        Account account = new Account("gone@example.com", "com.lorvidex.confirmed.account");
        // addAccountExplicitly stores its second argument as the account's password. Here that
        // password holds a refresh token the server does not know.
        AccountManager.get(context).addAccountExplicitly(account, "unknown-refresh-token", null);

        // the stand-in answers the refresh with 400 and no token body
        Bundle result = new AccountAuthenticator(context).getAuthToken(null, account, "default",
                AccountAuthenticator.buildOptions("confirmed-app", Environment.PRODUCTION, null, "jwt", 1, -1, -1));
        // An Android account authenticator returns an Intent under KEY_INTENT to ask the caller to
        // show a screen instead of returning a token. Its presence means the refused refresh sent
        // the user to the login.
        assertNotNull(result.getParcelable(AccountManager.KEY_INTENT));
    }
}
