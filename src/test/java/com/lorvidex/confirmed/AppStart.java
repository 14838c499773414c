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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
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
 * The app's classes are named only through the manifest and by name, so this compiles while parts
 * of the app are still left out of the build.
 */
@RunWith(AppStart.Runner.class)
public class AppStart {

    /** Starts the back end and trusts it before the app is created; stops it after the run. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        public void run(RunNotifier notifier) {
            Process backend;
            try {
                backend = startBackend();
            } catch (Exception e) {
                throw new IllegalStateException("back-end stand-in did not start", e);
            }
            trustBackend();
            try {
                super.run(notifier);
            } finally {
                if (backend != null) {
                    backend.destroy();
                    // gone before the next test class checks the port (else it finds this one dying)
                    try {
                        backend.waitFor(10, java.util.concurrent.TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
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
    private static void seedOnboarded(Context context) throws Exception {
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

    /** The stand-in's trust store, made on its first start (stubs/backend/README.md). */
    private static void trustBackend() {
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            File store = new File(System.getProperty("basedir", "."), "stubs/backend/target/truststore.p12");
            System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "backend-stand-in");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        System.out.println("[start] trust store " + System.getProperty("javax.net.ssl.trustStore"));
    }

    private static Process startBackend() throws Exception {
        if (listening(BACKEND_PORT)) {
            System.out.println("[start] back end already on port " + BACKEND_PORT);
            return null;
        }
        File dir = new File(System.getProperty("basedir", "."), "stubs/backend");
        File[] files = dir.listFiles((d, name) -> name.endsWith(".java"));
        File main = null;
        for (File f : files != null ? files : new File[0]) {
            if (new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("static void main")) {
                main = f;
            }
        }
        if (main == null) {
            System.out.println("[start] no back-end stand-in found in " + dir);
            return null;
        }
        Process backend = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                main.getPath(), String.valueOf(BACKEND_PORT))
                .directory(new File(System.getProperty("basedir", ".")))
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.INHERIT)
                .start();
        for (int i = 0; i < 300 && !listening(BACKEND_PORT); i++) {
            Thread.sleep(100);
        }
        System.out.println("[start] back end " + main.getName() + " on port " + BACKEND_PORT);
        return backend;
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
