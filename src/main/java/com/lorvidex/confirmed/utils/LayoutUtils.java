package com.lorvidex.confirmed.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The layout grid the older indicators draw on: the screen width split into twelve columns, each
 * row as high as a column is wide.
 */
public final class LayoutUtils {

    private static final int COLUMNS = 12;

    private LayoutUtils() {
    }

    public static float getColumnWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels / (float) COLUMNS;
    }

    public static float getRowHeight() {
        return getColumnWidth();
    }
}
