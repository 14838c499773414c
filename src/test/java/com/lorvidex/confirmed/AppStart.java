package com.lorvidex.confirmed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvidex.confirmed.data.BackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.time.Duration;

/**
 * The start command: does the host's part in Robolectric. The Application named in the manifest is
 * created by Robolectric; this then starts the manifest's launcher activity and each activity the
 * app starts after it, and prints the visible texts of the screen after each step.
 *
 * <p>mvn -q -B -o test -Dtest=AppStart                          (a fresh install)
 * <br>mvn -q -B -o test -Dtest=AppStart -Dstart.onboarded=true  (country chosen, onboarding done)
 *
 * <p>The back-end stand-in (stubs/backend, port 8765 as in the manifest) is started unless
 * something already listens on that port, and its certificate is trusted (the javax.net.ssl trust
 * store properties, stubs/backend/README.md) for the websocket over TLS; both happen in the runner,
 * before Robolectric creates the app, whose OkHttpClient reads the trust store when it is built.
 */
@RunWith(AppStart.Runner.class)
public class AppStart {

    /** The back end on the manifest's port, unless one already listens there. */
    public static class Runner extends BackendRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Process startBackend() throws Exception {
            if (listening(BACKEND_PORT)) {
                System.out.println("[start] back end already on port " + BACKEND_PORT);
                return null;
            }
            return start();
        }
    }

    private static final int BACKEND_PORT = 8765;
    private static final int MAX_STEPS = 8;
    private static final long STEP_TIMEOUT_MS = 15000;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());

        if (Boolean.getBoolean("start.onboarded")) {
            seedOnboarded(app);
        }

        // The launcher: the activity with the MAIN / LAUNCHER filter in the manifest.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int step = 1; intent != null && step <= MAX_STEPS; step++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(300);
            print(step, activity);
            intent = awaitNextStarted(app);
        }
    }

    /** What the country, onboarding, push and location screens store once they are done. */
    public static void seedOnboarded(Context context) throws Exception {
        Object account = Class.forName("com.lorvidex.confirmed.data.models.AccountModel")
                .getConstructor().newInstance();
        account.getClass().getMethod("setUserCountryCode", String.class).invoke(account, "US");
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("appTermsVersion", "3") // the terms the country screen accepts (data.json, US)
                .putBoolean("introShown", true)
                .putBoolean("pushEnabled", false)
                .putBoolean("showLoactionOnboarding", false)
                .commit();
        System.out.println("[start] seeded: country US, terms accepted, onboarding done");
    }

    private static Intent awaitNextStarted(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + STEP_TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            idle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Lets the main looper run what is due (including delayed posts) over the given time. */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void print(int step, Activity activity) {
        StringBuilder out = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), out);
        System.out.println("[start] step " + step + ": " + activity.getClass().getName());
        System.out.print(out.length() > 0 ? out : "    (no visible text)\n");
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("    ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static boolean listening(int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
