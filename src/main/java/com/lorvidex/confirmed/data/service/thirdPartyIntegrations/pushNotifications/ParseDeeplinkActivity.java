/*
 * Pass-through activity: it logs the launching intent and its data URI, hands a non-null URI to
 * handleUri, and then closes itself.
 */
package com.lorvidex.confirmed.data.service.thirdPartyIntegrations.pushNotifications;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class ParseDeeplinkActivity extends Activity {

    private static final String logTag = ParseDeeplinkActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d(logTag, "onCreate: getIntent() = " + getIntent());

        final Intent intent = getIntent();
        // finish() sits outside both null checks, so the activity closes whether or not an intent
        // or a URI was present.
        if (intent != null) {

            final Uri uri = intent.getData();
            Log.d(logTag, "onCreate: uri = " + uri);

            if (uri != null) {
                handleUri(uri);
            }
        }

        finish();
    }

    private void handleUri(Uri uri) {
    }
}
