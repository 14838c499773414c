/*
 * Checks WorldAccountService's e-mail look-up against a sign-in server process started fresh for
 * each test. Setup binds that process to a free port, writes the port into the connect preferences
 * and registers a receiver for the look-up result broadcast; teardown kills the process. lookup
 * starts a request and polls until the receiver has stored a status, returning null if none
 * arrives. The test sees an unknown address first, then creates an account through the connect
 * library and expects the full-account status for it.
 */
package com.lorvidex.confirmed.data.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorvidex.common.environment.Environment;
import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.connectcore.Connect;
import com.lorvidex.connectcore.actions.CreateUserRequest;
import com.lorvidex.confirmed.ui.login.SignInStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import android.support.v4.content.LocalBroadcastManager;

/** The account dialog's first step: the e-mail look-up against the sign-in stand-in (stubs/signin). */
@RunWith(RobolectricTestRunner.class)
public class WorldAccountLookupTest {

    /**
     * Kept so that stopStub can destroy the process after each test.
     */
    private Process stub;
    private Activity activity;
    /**
     * Written by the receiver and read by lookup; it is reset to null before each request so the
     * previous request's result is not taken.
     */
    private String status;

    @Before
    public void startStub() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed again so the server
        // process can bind that port itself.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        stub = SignInStandIn.start(port);

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The connect library reads its service host from these preferences, so the host is
        // written before any call, and commit writes it synchronously.
        activity.getSharedPreferences(Connect.CONNECT_PREFS, Context.MODE_PRIVATE).edit()
                .putString("com.lorvidex.connect.serviceHost", "http://127.0.0.1:" + port).commit();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                status = intent.getStringExtra("key_response_result");
            }
        }, new IntentFilter("AccountService_lookupEmail"));
    }

    @After
    public void stopStub() {
        stub.destroy();
    }

    private String lookup(WorldAccountService service, String email) throws InterruptedException {
        status = null;
        service.lookupEmail(activity, email);
        // Waits in steps of 100 ms, at most 100 of them (about 10 s). The result broadcast reaches
        // the receiver only when the main looper is idled, so each sleep is followed by an idle.
        for (int i = 0; i < 100 && status == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return status;
    }

    @Test
    public void unknownAddressGoesToRegisterAndAKnownOneToLogin() throws Exception {
        WorldAccountService service = new WorldAccountService(activity);
        assertEquals("EMAIL_DOES_NOT_EXIST", lookup(service, "nobody@example.com"));
        // A not-found result also records the looked-up address on the registration model's
        // account.
        assertEquals("nobody@example.com", AdidasApplication.getRegistrationModel().getAdidasAccountVO().email);

        // The account is created through a Connect client built with production settings, and
        // runAndWait blocks until the server answers, so the second look-up finds the account.
        new Connect.Builder(activity).setService(Connect.SERVICE_SCV).setClientId("confirmed-app")
                .setValidatorId("validator").setCountryOfSite("US").setLegalEntity("brand")
                .setEnvironment(Environment.PRODUCTION).setSourceId("1960").setAccessTokenManagerId("jwt").build()
                .createUser(new CreateUserRequest("known@example.com", "Secret123", "1990-03-02")).runAndWait();
        assertEquals("FULL_ACCOUNT", lookup(service, "known@example.com"));
    }
}
