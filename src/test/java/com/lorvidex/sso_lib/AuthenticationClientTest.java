/*
 * Drives the older AuthenticationClient facade under Robolectric against a sign-in server process,
 * which startStub launches on a free local port before each test. The client answers through
 * callbacks posted to the main looper. Each helper therefore hands it a callback that stores the
 * response, or the exception, in the result array, then calls await, which sleeps and idles the
 * main looper until an answer appears. The helpers all use one fixed account email, so a test
 * registers first and then looks up, logs in or logs out. await clears only result[0]; result[1]
 * keeps the email look-up's string until the next look-up overwrites it.
 */
package com.lorvidex.sso_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.common.exception.SupernovaException;
import com.lorvidex.connect.ConnectException;
import com.lorvidex.connect.request.CreateAccountRequest;
import com.lorvidex.connect.response.CreateAccountResponse;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.energy.boost.engine.ResultCallback;
import com.lorvidex.sso_lib.interfaces.AuthenticationLoginListener;
import com.lorvidex.sso_lib.interfaces.EmailLookUpListener;
import com.lorvidex.sso_lib.interfaces.LogOutListener;
import com.lorvidex.sso_lib.interfaces.LookUpListener;
import com.lorvidex.sso_lib.models.requests.CriteriaParameter;
import com.lorvidex.sso_lib.models.requests.EmailLookUpRequestModel;
import com.lorvidex.sso_lib.models.requests.LookUpAccountRequestModel;
import com.lorvidex.sso_lib.models.requests.MasterDataCountryRequestModel;
import com.lorvidex.sso_lib.models.response.EmailLookUpResponseModel;
import com.lorvidex.sso_lib.models.response.LookUpResponseModel;
import com.lorvidex.sso_lib.oauth.requests.AuthenticationClient;
import com.lorvidex.confirmed.ui.login.SignInStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The older sign-in client (the facade the account service calls) against the sign-in stand-in:
 * register, email look-up, login (wrong and right password), account look-up and logout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthenticationClientTest {

    private Process stub;
    private AuthenticationClient client;
    /**
     * Slot 0 takes any callback's answer, either a response object or an exception. Slot 1 takes
     * the second argument of the email look-up's success callback.
     */
    private final Object[] result = new Object[2];
    /** The sso tasks hold their listeners weakly: the test keeps the one it waits for. */
    private Object listener;

    @Before
    public void startStub() throws Exception {
        // Port 0 lets the operating system choose a free port. The socket is closed at once so
        // that the sign-in process can bind the same port.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        stub = SignInStandIn.start(port);

        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(Connect.CONNECT_PREFS, Context.MODE_PRIVATE).edit()
                .putString("com.lorvidex.connect.serviceHost", "http://127.0.0.1:" + port).commit();
        // built as the account service's helper builds it
        client = new AuthenticationClient.Builder(context)
                .clientId("confirmed-app")
                .appUrl("confirmed://oauth")
                .validatorId("validator")
                .countryOfSite("US")
                .environment(Environment.PRODUCTION)
                .connectionTimeout(10000)
                .socketTimeout(10000)
                .ignoreProxyIfGetKeysError(true)
                // the values of scv_proxy_url / pf_proxy_url; the serviceHost setting moves them too
                .withLoadProxy("http://127.0.0.1:8766/scvRESTServices/", "http://127.0.0.1:8766/as/token.oauth2")
                .build();
    }

    @After
    public void stopStub() {
        stub.destroy();
    }

    /** Runs the main looper until a callback stored its result. */
    private Object await() throws InterruptedException {
        // The loop runs at most 500 rounds of 20 ms sleep, so it waits at least ten seconds. Each
        // round runs the tasks queued on the main looper, which is where the client's callbacks
        // arrive.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Object r = result[0];
        // A missing answer fails here with a clear message, rather than returning null to a caller
        // that would cast it.
        assertNotNull("no answer from the client", r);
        // Emptying the slot makes the next await wait for a new answer instead of returning this
        // one again.
        result[0] = null;
        return r;
    }

    private CreateAccountResponse register() throws Exception {
        // Because of this cast, a refused registration throws ClassCastException here. A test that
        // expects a refusal calls the Object overload instead.
        return (CreateAccountResponse) register("Secret123");
    }

    private Object register(String password) throws Exception {
        CreateAccountRequest register = new CreateAccountRequest("ann@example.com", password, "1990-03-02");
        register.setFirstName("Ann");
        // Asks for an access token in the answer. The first test compares that token with the one
        // the client holds afterwards.
        register.setIncludeAccessToken(true);
        client.createFullAccount(register, new ResultCallback<CreateAccountResponse>() {
            @Override
            public void onSuccess(CreateAccountResponse response) {
                result[0] = response;
            }

            @Override
            public void onError(Exception e) {
                result[0] = e;
            }
        });
        return await();
    }

    private EmailLookUpResponseModel lookUpEmail(String email) throws Exception {
        EmailLookUpRequestModel request = new EmailLookUpRequestModel();
        request.setEmail(email);
        request.setCountryOfSite("US");
        request.setSource("1960");
        client.lookUpWithEmail(request, new EmailLookUpListener() {
            @Override
            public void onEmailLookUpSuccess(EmailLookUpResponseModel response, String e) {
                result[0] = response;
                // The test that looks up a registered email expects to find that email in slot 1.
                result[1] = e;
            }

            @Override
            public void onEmailLookUpError(SupernovaException e) {
                result[0] = e;
            }
        });
        // A look-up error leaves an exception in slot 0, so this cast throws ClassCastException
        // instead of returning.
        return (EmailLookUpResponseModel) await();
    }

    private Object login(String password) throws Exception {
        client.loginWithUsernameAndPassword("ann@example.com", password, new AuthenticationLoginListener() {
            @Override
            public void onLoginSuccess() {
                result[0] = Boolean.TRUE;
            }

            @Override
            public void onAuthenticationError(Exception e) {
                result[0] = e;
            }
        });
        return await();
    }

    @Test
    public void registeredEmailIsFoundAndUnknownOneIsNot() throws Exception {
        CreateAccountResponse created = register();
        assertTrue(created.isSuccess());
        // Registration with an access token signs the client in: the token the client now holds
        // equals the one in the registration answer.
        assertEquals(created.getOauthAccessToken().getAccessToken(), client.getAdidasAccessToken());

        EmailLookUpResponseModel found = lookUpEmail("ann@example.com");
        assertEquals(EmailLookUpResponseModel.EmailAccountStatus.EMAIL_EXISTS, found.getStatus());
        assertEquals(EmailLookUpResponseModel.EmailAccountType.FULL_ACCOUNT, found.getType());
        // Registration and the look-up must report the same account id.
        assertEquals(created.getEuci(), found.getEUCI());
        assertEquals("ann@example.com", result[1]);

        EmailLookUpResponseModel unknown = lookUpEmail("nobody@example.com");
        assertEquals(EmailLookUpResponseModel.EmailAccountStatus.EMAIL_DOES_NOT_EXIST, unknown.getStatus());
        // An unknown email comes back with an empty id string, not null.
        assertEquals("", unknown.getEUCI());
    }

    @Test
    public void aSecondRegistrationOfOneEmailIsRefused() throws Exception {
        register();
        ConnectException refused = (ConnectException) register("Other456");
        // The refusal comes with HTTP 400 and the server's error code, both read from the
        // ConnectException passed to the callback.
        assertEquals(400, refused.getHttpCode());
        assertEquals("eCCD_CRT_ACCT_0002", refused.getServerError());
    }

    @Test
    public void onlyTheRightPasswordLogsInAndTheAccountIsLookedUp() throws Exception {
        register();
        // Drops the tokens that registration left, so the login below starts with no token held.
        client.getUserAuthenticationClient().clearAuthenticationAndUserData(true);
        assertNull(client.getAdidasAccessToken());

        // A wrong password fails with status 400 and invalid_grant, the OAuth 2.0 token-endpoint
        // error for bad credentials. It leaves no token behind.
        SupernovaException refused = (SupernovaException) login("wrong");
        assertEquals(400, refused.httpStatus);
        assertEquals("invalid_grant", refused.errorCode);
        assertNull(client.getAdidasAccessToken());

        assertEquals(Boolean.TRUE, login("Secret123"));
        assertNotNull(client.getAdidasAccessToken());

        LookUpAccountRequestModel lookUp = new LookUpAccountRequestModel();
        lookUp.setIncludePersonalInformation(true);
        lookUp.setSource("1960");
        LookUpListener lookUpListener = new LookUpListener() {
            @Override
            public void onLookUpSuccess(LookUpResponseModel response) {
                result[0] = response;
            }

            @Override
            public void onLookUpError(SupernovaException e) {
                result[0] = e;
            }
        };
        // The listener is stored before the call so that it stays reachable for as long as the
        // request runs.
        listener = lookUpListener;
        client.lookUpWithAccount(lookUp, lookUpListener);
        LookUpResponseModel account = (LookUpResponseModel) await();
        assertEquals("ann@example.com", account.getEmail());
        assertEquals("Ann", account.getFirstName());

        LogOutListener logOutListener = new LogOutListener() {
            @Override
            public void onLogOutSuccess() {
                result[0] = Boolean.TRUE;
            }

            @Override
            public void onLogOutError(SupernovaException e) {
                result[0] = e;
            }
        };
        // The look-up listener can be replaced here because await has already taken its answer.
        listener = logOutListener;
        client.logout(logOutListener);
        assertEquals(Boolean.TRUE, await());
        // A successful logout also drops the client's token.
        assertNull(client.getAdidasAccessToken());
    }

    @Test
    public void aLogoutWithoutListenerStillCleansTheTokens() throws Exception {
        register();
        // With no listener there is no callback to wait for. The loop below polls the token
        // instead, idling the main looper the same way await does.
        client.logout(null);
        for (int i = 0; i < 500 && client.getAdidasAccessToken() != null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(client.getAdidasAccessToken());
    }

    @Test
    public void everyMasterDataCriterionIsSent() throws Exception {
        // This test needs no server: it checks asJson directly and expects both criteria under
        // criteria.parameter.
        MasterDataCountryRequestModel request = new MasterDataCountryRequestModel();
        request.setCriteriaParameters(new ArrayList<>(Arrays.asList(
                new CriteriaParameter("language", "en"), new CriteriaParameter("isoA2Code", "US"))));
        assertEquals(2, request.asJson().getJSONObject("criteria").getJSONArray("parameter").length());
    }
}
