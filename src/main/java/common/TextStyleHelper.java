package common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gpshopper.adidas.R;
import com.lorvidex.confirmed.ui.common.typeface.TypefaceHelper;

/**
 * Applies the shared text style to the widget kit's text views: the typeface chosen with the
 * fontCode attribute, and text appearances given by resource id.
 */
public final class TextStyleHelper {

    private TextStyleHelper() {
    }

    public static void applyStyle(Context context, AttributeSet attrs, int defStyleAttr, TextView view) {
        applyTextStyle(context, attrs, defStyleAttr, 0, view);
    }

    public static void apply(Context context, AttributeSet attrs, int defStyleAttr, TextView view) {
        applyTextStyle(context, attrs, defStyleAttr, 0, view);
    }

    public static void applyTextStyle(Context context, AttributeSet attrs, TextView view) {
        applyTextStyle(context, attrs, 0, 0, view);
    }

    /**
     * The typeface is set only when the view's attributes or style name a fontCode.
     */
    public static void applyTextStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, TextView view) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TypefaceComponent, defStyleAttr, defStyleRes);
        boolean hasFont;
        try {
            hasFont = array.hasValue(0);
        } finally {
            array.recycle();
        }
        if (hasFont) {
            TypefaceHelper.applyStyledTypeface(view, context, attrs, defStyleAttr);
        }
    }

    /**
     * Applies the text appearance style {@code appearanceRes} (0 leaves the view as it is), then
     * the text style of the given attributes.
     */
    public static void applyTextAppearance(Context context, AttributeSet attrs, int defStyleAttr, int appearanceRes, TextView view) {
        if (appearanceRes != 0) {
            TextViewCompat.setTextAppearance(view, appearanceRes);
        }
        applyTextStyle(context, attrs, defStyleAttr, appearanceRes, view);
    }
}
