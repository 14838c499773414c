/*
 * Reads the typeface index from the view's XML attributes and loads that FontType's asset through
 * FontLoader. The constructor that takes only a context sets no font and keeps the default.
 */
package temple.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvidex.confirmed.R;

import common.FontLoader;
import o.FontType;

/**
 * TextView that takes its font from the "typeface" attribute, an index into FontType.
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // In the layout editor no font is loaded, so the default shows.
        if (isInEditMode())
            return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // A missing attribute gives index 0, so ADINEUE_REGULAR is the default font.
        int typefaceIndex = typedArray.getInt(R.styleable.CustomTextView_typeface, 0);
        // The index has already been copied out, so the array can be recycled before it is used.
        typedArray.recycle();

        // An index outside the enum, for example 6 or -1, is ignored instead of throwing.
        if (typefaceIndex >= 0 && typefaceIndex < FontType.values().length) {
            Typeface typeface = FontLoader.load(context, FontType.values()[typefaceIndex].getFileName());
            // If the loader returns null, the current typeface is kept.
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }
}
