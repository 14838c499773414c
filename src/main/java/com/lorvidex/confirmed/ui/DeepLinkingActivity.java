package com.lorvidex.confirmed.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.lorvidex.confirmed.ActivityNavigator;

public class DeepLinkingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data = getIntent().getData();

        if (!handleDeepLink(this, data != null ? data.toString() : null, getIntent().getExtras())) {
            if (isTaskRoot()) {
                ActivityNavigator.openLanding(this, null);
            }
        }

        finish();
    }

    private static String[] parseSegments(String url) {
        String[] segments = null;
        final String schemePrefix = "confirmed://";

        if (url.startsWith(schemePrefix)) {
            String path = url.substring(schemePrefix.length());
            // Decoding comes after splitting, so an encoded slash stays inside its segment.
            segments = path.split("\\?")[0].split("/");

            for (int i = 0 ; i < segments.length ; i++) {
                segments[i] = Uri.decode(segments[i]);
            }
        }

        return segments;
    }

    public static boolean handleDeepLink(Activity sourceActivity, final String url, @Nullable final Bundle bundle) {
        if (!TextUtils.isEmpty(url)) {
            String[] segments = parseSegments(url);

            if (segments != null && segments.length > 0) {
                // Only the first segment is matched, ignoring case; later segments are ignored.
                switch (segments[0].toLowerCase()) {
                    case "terms" : {
                        ActivityNavigator.openTerms(sourceActivity);
                        return true;
                    }

                    case "privacy" : {
                        ActivityNavigator.openPrivacyPolicy(sourceActivity);
                        return true;
                    }

                }
            }
        }

        return false;
    }
}
