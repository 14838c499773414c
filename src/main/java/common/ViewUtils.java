package common;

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
}
