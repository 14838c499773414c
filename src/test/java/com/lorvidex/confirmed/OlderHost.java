package com.lorvidex.confirmed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvidex.confirmed.data.sockets.SocketService;
import com.lorvidex.confirmed.ui.paging.PageManager;
import com.lorvidex.confirmed.utils.security.SBTrustManager;
import com.lorvidex.confirmed.utils.security.SSLUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.KeyStore;
import java.time.Duration;

/**
 * The host's part for the older main activity (root MainActivity): starts it as its host would,
 * binds the older socket's service, runs the API services it starts (IntentServices) and gives the
 * device a location; its pages show the back-end stand-in's data (started by AppStart.Runner).
 */
final class OlderHost {

    /** The older main activity under test. */
    static Activity activity;

    /** Its controller, to send it to the background and back. */
    static ActivityController<MainActivity> controller;

    private OlderHost() {
    }

    static void start(boolean locationGranted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (locationGranted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The host binds the older socket's service when the app asks for it.
        android.app.Service socketService = Robolectric.buildService(SocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SocketService.class),
                socketService.onBind(new Intent(app, SocketService.class)));
        // As on Android, an explicit unbind does not call onServiceDisconnected (the older socket's binder tells its handler itself).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // The older trust setup pins the keys of its asset key store; this machine's stand-in made its own key
        // (stubs/backend/target/truststore.p12): its key joins the pinned ones.
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("stubs/backend/target/truststore.p12")) {
            trusted.load(in, "backend-stand-in".toCharArray());
        }
        ((SBTrustManager) SSLUtils.getTrustManager()).addKey(
                new BigInteger(1, trusted.getCertificate("backend").getPublicKey().getEncoded()).toString(16));
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.setup().get();
        pump(30);
    }

    static PageManager pageManager() throws Exception {
        Field field = activity.getClass().getDeclaredField("_pageManager");
        field.setAccessible(true);
        return (PageManager) field.get(activity);
    }

    /** Lets time pass, reports a location (New York) and runs the services started meanwhile. */
    static void pump(int steps) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < steps; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(40.7411);
            location.setLongitude(-73.9897);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                Class<?> type = Class.forName(next.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService(type.asSubclass(IntentService.class), next).create().handleIntent().destroy();
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Registers a user with the back-end stand-in (POST v3/users, at the app's base_url) and returns its app token. */
    static String registerUser(String euci) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "v3/users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"euci\":\"" + euci + "\",\"country\":\"US\"}").getBytes("UTF-8"));
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    static String texts() {
        StringBuilder out = new StringBuilder();
        collect(activity.findViewById(R.id.drawer_layout), out);
        return out.toString();
    }

    static void collect(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
