package com.lorvidex.confirmed.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.data.AppGraph;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.models.AccountModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper for the main screen jobs: the state the start screens leave (country US, its terms
 * accepted, onboarding done), the content the landing screen loads from the back-end stand-in
 * (DataManager.getAppContent, which brings the country copy with the help topics), then
 * MainActivity started directly.
 */
public final class MainScreen {

    private MainScreen() {
    }

    public static MainActivity start() throws Exception {
        loadContent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        return main;
    }

    /** The start screens' state and the landing screen's content load, without starting a screen. */
    public static void loadContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AccountModel().setUserCountryCode("US");
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("appTermsVersion", "3")
                .putBoolean("introShown", true)
                .putBoolean("pushEnabled", false)
                .putBoolean("showLoactionOnboarding", false)
                .commit();
        DataManager data = AppGraph.get("dataManagerProvider");
        AtomicBoolean done = new AtomicBoolean();
        data.getAppContent("en-US").subscribe(entry -> { }, e -> done.set(true), () -> done.set(true));
        await(done::get);
    }

    public static void tab(Activity main, int itemId) throws InterruptedException {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        idle(500);
    }

    /** Lets the main looper and the app's background work run for about the given time. */
    public static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** Lets the app run until the condition holds (network answers included), for up to 20 s of real time. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(100);
        }
        return condition.getAsBoolean();
    }

    /** The next activity the app started, waiting for it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        idle(100); // lets ButterKnife's click debounce end before the next click
        await(() -> {
            if (next[0] == null) {
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Starts the activity the intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle(500);
        return activity;
    }

    /** The visible text view under root showing exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row (the recycler view's child) that shows this text. */
    public static void tapRow(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        await(() -> {
            found[0] = find(activity.getWindow().getDecorView(), text);
            if (found[0] == null) {
                scrollLists(activity.getWindow().getDecorView());
            }
            return found[0] != null;
        });
        View row = found[0];
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(300);
    }

    /** Scrolls each shown list down by half its height, so rows further down get laid out. */
    private static void scrollLists(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (root instanceof android.support.v7.widget.RecyclerView) {
            root.scrollBy(0, Math.max(100, root.getHeight() / 2));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                scrollLists(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    public static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.main_toolbar_title)).getText().toString();
    }

    /** A user registered at the back-end stand-in, stored as the login screens store it; returns its access token. */
    public static String signIn() throws Exception {
        AccountModel user = new AccountModel();
        user.setUserCountryCode("US");
        user.setUserToken(registerAtBackend("user" + System.nanoTime() + "@example.com"));
        user.setLoggedIn();
        ((DataManager) AppGraph.get("dataManagerProvider")).setUserModel(user).blockingAwait();
        return user.getUserToken();
    }

    /** A user registered at the back-end stand-in (POST v3/users); returns its access token. */
    private static String registerAtBackend(String euci) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/v3/users").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"euci\":\"" + euci + "\",\"country\":\"US\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            Matcher token = Pattern.compile("\"accessToken\"\\s*:\\s*\"([^\"]+)\"")
                    .matcher(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next());
            token.find();
            return token.group(1);
        }
    }
}
