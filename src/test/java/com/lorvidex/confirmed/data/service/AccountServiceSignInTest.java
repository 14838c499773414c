/*
 * Runs the app's account service, taken from the object graph, against two servers. One is a
 * sign-in process started for each test on a free port; the other is the back end that
 * BackendRunner connects the app to. setUp points both the connect preferences and ServiceHosts at
 * the sign-in port, then stores a US user model before any call is made. Each call is turned into
 * an Observable and collected by get, which waits for it and fails the test on any error.
 * newAccount builds the sign-up form data and is public for use outside this class.
 */
package com.lorvidex.confirmed.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lorvidex.confirmed.data.AppGraph.await;
import static com.lorvidex.confirmed.data.AppGraph.idleUntil;

import android.content.Context;

import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.BackendRunner;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.constants.EmailAccountStatus;
import com.lorvidex.confirmed.data.constants.LoginStatus;
import com.lorvidex.confirmed.data.constants.SignUpStatus;
import com.lorvidex.confirmed.data.exceptions.ScvException;
import com.lorvidex.confirmed.data.models.AccountModel;
import com.lorvidex.confirmed.data.models.EmailAccount;
import com.lorvidex.confirmed.ui.login.SignInStandIn;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.configuration.ServiceHosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * Sign-up, logout and login through the app's AccountServiceImpl, against the sign-in stand-in
 * (stubs/signin) and the back-end stand-in.
 */
@RunWith(BackendRunner.class)
public class AccountServiceSignInTest {

    private Process signIn;
    private AccountService service;
    private DataManager data;

    @Before
    public void setUp() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        signIn = SignInStandIn.start(port);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(Connect.CONNECT_PREFS, Context.MODE_PRIVATE).edit()
                .putString("com.lorvidex.connect.serviceHost", "http://127.0.0.1:" + port).commit();
        // The same host goes into the preferences read by Connect and into the static ServiceHosts
        // value, so sign-in calls from both paths reach the process started above.
        ServiceHosts.setServiceHost("http://127.0.0.1:" + port);

        BackendRunner.connectApp();
        service = AppGraph.get("accountServiceImplProvider");
        data = AppGraph.get("dataManagerProvider");
        AccountModel user = new AccountModel();
        user.setUserCountryCode("US");
        // await blocks until the user model is stored, so each test begins with this US user in
        // place.
        await(data.setUserModel(user));
    }

    @After
    public void tearDown() {
        signIn.destroy();
    }

    @Test
    public void signUpLogOutAndLogInAgain() {
        // checkEmailStatus is converted with toObservable so get can collect it, and get(0) takes
        // the one status it emits.
        assertEquals(EmailAccountStatus.EMAIL_DOES_NOT_EXIST, get(service.checkEmailStatus("ann@example.com").toObservable()).get(0));
        EmailAccount account = newAccount("ann@example.com");
        // sign-in account, back-end account, then the code is sent: the steps end in the last one
        assertEquals(Arrays.asList(SignUpStatus.PHONE_NUMBER_VERIFIED), get(service.signUp(account)));
        // the code of the "SMS" (stubs/backend data.json settings.sms_code)
        get(service.verifySmsCode("4321").toObservable());
        // The logged-in state is checked only after the code is verified, the last step of
        // sign-up.
        assertTrue(data.getUserModel().isLoggedIn());

        get(service.logout().toObservable());
        assertFalse(data.getUserModel().isLoggedIn());
        // Logout must clear both the app's user model and the Connect session held by the session
        // store.
        assertFalse(AppGraph.<SessionStore>get("connectProvider").getConnect().isUserLoggedIn());

        assertEquals(EmailAccountStatus.FULL_ACCOUNT, get(service.checkEmailStatus("ann@example.com").toObservable()).get(0));
        // A login emits three statuses in this order: the sign-in server login, its look-up, then
        // the back-end login. Comparing whole lists also proves nothing else is emitted.
        assertEquals(Arrays.asList(LoginStatus.LOGIN_SCV_SUCCESS, LoginStatus.LOOKUP_SCV_SUCCESS, LoginStatus.LOGIN_ADIDAS_SUCCESS),
                get(service.login("ann@example.com", "Secret123")));
        AccountModel user = data.getUserModel();
        assertTrue(user.isLoggedIn());
        // The first name comes from the back-end account created during sign-up.
        assertEquals("Ann", user.getAdidasAccount().getFirstName());
    }

    /** What the sign-up screens collect: Ann Lee, born 2 March 1990, +1 2125550100, password Secret123. */
    public static EmailAccount newAccount(String email) {
        EmailAccount account = new EmailAccount();
        account.setEmail(email);
        account.setPassword("Secret123");
        account.setFirstName("Ann");
        account.setLastName("Lee");
        // Calendar.getInstance starts at the current moment, so only year, month and day are set
        // and the time of day is left as the clock gave it.
        Calendar birthday = Calendar.getInstance();
        birthday.set(1990, Calendar.MARCH, 2);
        account.setBirthday(birthday);
        account.setIsdCode("1");
        account.setPhoneNumber("2125550100");
        return account;
    }

    @Test
    public void aWrongPasswordLeavesTheUserLoggedOut() {
        get(service.checkEmailStatus("nobody@example.com").toObservable());
        // The login is subscribed with test() directly rather than through get, because get fails
        // on any error and this call must end in ScvException.
        TestObserver<LoginStatus> login = service.login("nobody@example.com", "wrong").test();
        idleUntil(login);
        login.assertError(ScvException.class);
        assertFalse(data.getUserModel().isLoggedIn());
    }

    /**
     * Subscribes, waits through idleUntil, fails on any error and returns the emitted values in
     * order.
     */
    private static <T> List<T> get(io.reactivex.Observable<T> source) {
        TestObserver<T> observer = source.test();
        idleUntil(observer);
        observer.assertNoErrors();
        return observer.values();
    }
}
