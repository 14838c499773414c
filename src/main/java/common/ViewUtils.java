package common;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Small view helpers of the widget kit.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Gives every non-null view the same visibility. */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static final class Impl {

        private Impl() {
        }

        /** True once the view has been through at least one layout pass. */
        public static boolean isLaidOut(View view) {
            return ViewCompat.isLaidOut(view);
        }
    }
}
