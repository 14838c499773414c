package com.lorvidex.confirmed.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {

    public static String getResourceName(Context context, int res) {
        // Throws Resources.NotFoundException for an unknown id.
        return context.getResources().getResourceEntryName(res);
    }

    public static String getStringByName(Context context, String name, Object... formatArgs) {
        int resourceId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // An id of 0 means the app package has no string of that name, and null is returned.
        return (resourceId == 0) ? null : context.getString(resourceId, formatArgs);
    }

    /**
     * Converts device pixels to device indepedent pixels (dp)
     *
     * @param px raw pixels
     * @return dp for corresponding px
     */
    public static int pxToDp(int px) {
        // Uses the system display metrics and truncates, e.g. 100 px at density 2.625 gives 38 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Converts device indepedent pixels (dp) to raw pixels
     *
     * @param dp dp pixels
     * @return raw px for corresponding dp
     */
    public static int dpToPx(int dp) {
        // Also truncates, e.g. 10 dp at density 2.625 gives 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
