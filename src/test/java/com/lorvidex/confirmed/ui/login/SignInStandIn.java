/*
 * Starts the sign-in stub as a child JVM that runs SignInStub.java from source, passing the port,
 * a fresh accounts file path and the masterdata file. It blocks until the stub's first output line
 * says it is listening. ensureRunning reuses any server already accepting on port 8766; otherwise
 * it starts one there and destroys it when the test JVM exits.
 */
package com.lorvidex.confirmed.ui.login;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

/** Starts the sign-in stand-in (stubs/signin): on the manifest's port 8766 unless one listens there, or on a given port. */
public final class SignInStandIn {
    private static final int PORT = 8766;

    private SignInStandIn() {
    }

    public static synchronized void ensureRunning() throws Exception {
        if (listening()) {
            return;
        }
        Process stub = start(PORT);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
    }

    /** Starts one on the port, with no accounts yet; returns once it listens. */
    public static Process start(int port) throws Exception {
        // The temp file is deleted at once so only its unique path is handed over and the stub
        // begins without accounts; deleteOnExit removes whatever the stub writes there.
        File accounts = File.createTempFile("signin-accounts", ".json");
        accounts.delete();
        accounts.deleteOnExit();
        Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/signin/SignInStub.java", String.valueOf(port), accounts.getPath(),
                "stubs/signin/masterdata.json")
                .directory(new File(System.getProperty("basedir", ".")))
                .redirectErrorStream(true)
                .start();
        // readLine blocks until the stub prints or exits; null means it ended before ever
        // listening.
        BufferedReader out = new BufferedReader(new InputStreamReader(stub.getInputStream()));
        String line = out.readLine();
        if (line == null || !line.contains("listening")) {
            throw new IllegalStateException("sign-in stand-in did not start: " + line);
        }
        // Keeps reading the merged output so the child never stalls writing to a full pipe.
        new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // drain
                }
            } catch (Exception ignored) {
            }
        }).start();
        return stub;
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            // A connect that is refused or times out after 200 ms counts as nothing listening.
            s.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
