package compat;

import android.graphics.Rect;
import android.view.View;

/**
 * Whether a view is on screen right now: shown (it and its parents visible, attached) and with
 * some part inside the window.
 */
public final class VisibilityChecker {

    private VisibilityChecker() {
    }

    public static boolean isVisible(View view) {
        if (view == null || !view.isShown()) {
            return false;
        }
        return view.getGlobalVisibleRect(new Rect());
    }
}
