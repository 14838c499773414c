/*
 * A screen with no layout of its own that takes the data URI from the launching intent, forwards
 * only its path to MainActivity, and then closes.
 */
package com.lorvidex.confirmed.utils.urbanairship;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lorvidex.confirmed.MainActivity;

public class ParseDeeplinkActivity extends Activity {

    private static final String TAG = ParseDeeplinkActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent launchIntent = getIntent();
        Uri pushEntryUri = null;
        if (launchIntent != null) {
            pushEntryUri = launchIntent.getData();
        }

        if (pushEntryUri != null) {
            openDeeplink(pushEntryUri);
        }

        // This runs whether or not a URI was present, so a launch without data just closes without
        // opening anything.
        finish();

    }

    private void openDeeplink(Uri pushEntryUri) {
        String path = pushEntryUri.getPath();
        startActivity(new Intent(this, MainActivity.class)
                .putExtra("BundleKeys.deeplink_path", path));
    }
}
