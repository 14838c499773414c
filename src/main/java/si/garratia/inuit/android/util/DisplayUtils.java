package si.garratia.inuit.android.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Conversions between display units.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** The number of pixels dp density-independent pixels take on this context's display. */
    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
