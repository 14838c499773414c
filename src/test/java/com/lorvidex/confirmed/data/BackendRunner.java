package com.lorvidex.confirmed.data;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Runs a test class against the back-end stand-in (stubs/backend) on port 8765, the port the
 * manifest names: starts it (or uses the one already listening there) and trusts its certificate
 * before Robolectric creates the app, whose OkHttpClient reads the trust store when it is built.
 */
public class BackendRunner extends RobolectricTestRunner {

    static final int PORT = 8765;

    public BackendRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    public void run(RunNotifier notifier) {
        Process backend;
        try {
            backend = listening() ? null : start();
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
            }
        }
    }

    private static Process start() throws Exception {
        File log = File.createTempFile("backend", ".log");
        log.deleteOnExit();
        Process backend = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/backend/Backend.java", String.valueOf(PORT))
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

    private static boolean listening() {
        try (java.net.Socket s = new java.net.Socket()) {
            s.connect(new java.net.InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
