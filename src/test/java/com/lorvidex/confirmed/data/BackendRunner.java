package com.lorvidex.confirmed.data;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Runs a test class against its own back-end stand-in (stubs/backend) on a free port: starts it
 * and trusts its certificate before Robolectric creates the app, whose OkHttpClient reads the
 * trust store when it is built. {@link #connectApp()} points the app at it (the manifest names
 * port 8765, which another run may hold).
 */
public class BackendRunner extends RobolectricTestRunner {

    /** A system property: the test runs in Robolectric's class loader, with its own statics. */
    private static final String PORT_PROPERTY = "backend.standin.port";

    public BackendRunner(Class<?> testClass) throws InitializationError {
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
        File store = new File(System.getProperty("basedir", "."), "stubs/backend/target/truststore.p12");
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend-stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        try {
            super.run(notifier);
        } finally {
            if (backend != null) {
                backend.destroy();
                try {
                    backend.waitFor();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /** This class's own stand-in on a free port; null where one already serves the tests. */
    protected Process startBackend() throws Exception {
        freePort();
        return start();
    }

    /** Takes a free port for the stand-in that {@link #start} starts and {@link #connectApp()} points at. */
    public static void freePort() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty(PORT_PROPERTY, String.valueOf(free.getLocalPort()));
        }
    }

    static int port() {
        return Integer.getInteger(PORT_PROPERTY, 8765);
    }

    /** A stand-in on {@link #port()}, over stubs/backend/data.json or the data file given. */
    public static Process start(String... dataFile) throws Exception {
        // its output (each request it answers): -Dbackend.standin.log=<file> keeps it
        String keep = System.getProperty("backend.standin.log");
        File log = keep != null ? new File(keep) : File.createTempFile("backend", ".log");
        if (keep == null) {
            log.deleteOnExit();
        }
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "stubs/backend/Backend.java", String.valueOf(port())));
        command.addAll(Arrays.asList(dataFile));
        Process backend = new ProcessBuilder(command)
                .directory(new File(System.getProperty("basedir", ".")))
                .redirectErrorStream(true)
                .redirectOutput(log)
                .start();
        for (int i = 0; i < 600; i++) {
            String out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
            if (out.contains("listening")) {
                return backend;
            }
            if (!backend.isAlive()) {
                throw new IllegalStateException("stand-in ended: " + out);
            }
            Thread.sleep(100);
        }
        backend.destroy();
        throw new IllegalStateException("stand-in did not say it listens");
    }

    /**
     * Stores this back end's addresses in the app's settings (a stored value wins over the
     * manifest's) and builds the app's object graph again over them, as on a new start.
     */
    public static void connectApp() {
        com.lorvidex.confirmed.AdidasApplication app = com.lorvidex.confirmed.AdidasApplication.getInstance();
        app.getSharedPreferences(app.getPackageName(), android.content.Context.MODE_PRIVATE).edit()
                .putString("com.lorvidex.confirmed.restApiBaseUrl", "http://127.0.0.1:" + port())
                .putString("com.lorvidex.confirmed.socketUrl", "http://127.0.0.1:" + port() + "/v3/socket-servers")
                .commit();
        ((com.lorvidex.confirmed.injection.AppComponent)
                com.lorvidex.confirmed.injection.component.DaggerAppComponent.builder().create(app)).inject(app);
    }

    /** Moves the back end's clock forward (its release timeline follows). */
    public static void advance(long seconds) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + port() + "/_control/advance?seconds=" + seconds).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        if (c.getResponseCode() != 200) {
            throw new IOException("advance: " + c.getResponseCode());
        }
    }

    /** What a person reads off the captcha picture: its right uuid. */
    public static String captchaAnswer(String captchaId) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + port() + "/_control/captcha/" + captchaId).openConnection();
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        return new com.google.gson.JsonParser().parse(body).getAsJsonObject()
                .getAsJsonObject("data").get("uuid").getAsString();
    }
}
