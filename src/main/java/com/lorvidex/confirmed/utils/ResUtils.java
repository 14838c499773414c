/*
 * Static helpers that choose the right Resources call for the running API level, look up resource
 * names and string ids at runtime, check whether an intent resolves to any activity, convert
 * between pixels and density units, and measure the widest of several strings in a given TextView
 * style. The unit conversions read density from the system Resources rather than from a Context.
 * getMaxTextWidth uses those conversions to pad its result.
 */
package com.lorvidex.confirmed.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A collection of utilities that help with getting resources properly depending on the platform
 */
public class ResUtils {
    private static final String TAG = ResUtils.class.getSimpleName();

    /**
     * From API 21 on, the theme-aware overload is called with a null theme. Older devices use the
     * single-argument form, which later versions deprecate.
     */
    public static Drawable getDrawable(Resources res, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return res.getDrawable(id, null);
        } else {
            return res.getDrawable(id);
        }
    }

    /**
     * From API 23 on, the theme-aware overload is called with a null theme; below that, the older
     * single-argument call is used.
     */
    public static int getColor(Resources res, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return res.getColor(id, null);
        } else {
            return res.getColor(id);
        }
    }

    public static String getResName(Context context, int id) {
        Resources res = context.getResources();
        return res.getResourceEntryName(id);
    }

    /**
     * Builds a log suffix that names both ids. If either id has no entry name, Resources throws
     * NotFoundException and the raw integers are printed instead.
     */
    public static String logNav(Context context, int pageId, int pageViewId) {
        Resources res = context.getResources();

        try {
            return " - page = " + res.getResourceEntryName(pageId) + ", pageview = " + res.getResourceEntryName(pageViewId);
        } catch (Resources.NotFoundException e) {
            return " - pageId = " + pageId + ", viewId = " + pageViewId;
        }
    }

    public static String getStringResourceByName(Context context, String resourceId) {
        Resources res = context.getResources();

        // getIdentifier returns 0 when this package has no string of that name, and that case
        // yields an empty string rather than null.
        int id = res.getIdentifier(resourceId, "string", context.getPackageName());
        if (id == 0) {
            return "";
        }

        return context.getString(id);
    }

    /**
     * True when at least one activity can handle the intent, so a caller can test it before
     * starting it.
     */
    public static boolean isIntentSafe(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }

    /**
     * The integer casts truncate. With density 2.75, 100 px becomes 36 dp, and dpToPx(36) gives
     * back only 99 px.
     */
    public static int pxToDp(int px) {
        return (int)(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float pxToSp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().scaledDensity;
    }

    /**
     * Inflates the layout without attaching it to parent, finds the TextView ofChild, and measures
     * each text with that view's Paint; it returns 0 if the child is missing. The width is rounded
     * through dp and padded: with density 2, 101 px becomes 50 dp, then 54 dp, then 108 px. An
     * empty list still gives 4 dp in pixels.
     */
    public static int getMaxTextWidth(Context context, int layoutId, ViewGroup parent, int ofChild, List<String> texts) {
        TextView test = (TextView) LayoutInflater.from(context).inflate(layoutId, parent, false).findViewById(ofChild);
        if (test == null) {
            return 0;
        }

        Paint paint = test.getPaint();
        int maxWidth = 0;

        Rect bounds = new Rect();

        for (String text : texts) {
            paint.getTextBounds(text, 0, text.length(), bounds);
            bounds.width();

            maxWidth = Math.max(maxWidth, bounds.width());
        }

        // Add 4dp to the measured width
        return dpToPx(pxToDp(maxWidth) + 4);
    }
}
