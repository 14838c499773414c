// Stand-in for the Urban Airship SDK's push message (not served by Maven Central): called members only.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_CANONICAL_PUSH_ID = "com.urbanairship.push.CANONICAL_PUSH_ID";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle != null ? pushBundle : new Bundle();
    }

    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getCanonicalPushId() {
        return pushBundle.getString(EXTRA_CANONICAL_PUSH_ID);
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }
}
