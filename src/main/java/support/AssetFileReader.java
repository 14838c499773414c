package support;

import android.content.Context;

import com.lorvidex.common.environment.Environment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the app's bundled asset files (consents.json ...). An instance holds the sign-in client id
 * and environment the older account code reads the assets for.
 */
public class AssetFileReader {

    private final String clientId;
    private final Environment environment;

    public AssetFileReader(String clientId, Environment environment) {
        this.clientId = clientId;
        this.environment = environment;
    }

    public String getClientId() {
        return clientId;
    }

    public Environment getEnvironment() {
        return environment;
    }

    /** The whole asset as UTF-8 text, or null when it cannot be read. */
    public static String read(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
