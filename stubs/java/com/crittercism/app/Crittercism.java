// Stand-in for the Crittercism SDK (not served by Maven Central): called members only; breadcrumbs are written to the log.
package com.crittercism.app;

import android.util.Log;

public class Crittercism {
    public static void leaveBreadcrumb(String breadcrumb) {
        Log.d("Crittercism", breadcrumb);
    }
}
