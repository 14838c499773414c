/*
 * Checked text view that, outside the layout editor, applies a font chosen through the
 * CustomTextView typeface attribute and, on older platforms, pads the bottom when line spacing is
 * tightened. Every constructor funnels into parseAttributes after the superclass has applied its
 * own attributes.
 */
package com.lorvidex.confirmed.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import common.FontLoader;
import o.FontType;
import com.lorvidex.confirmed.R;

/**
 * Checked text view that applies the custom font set in its attributes
 */
public class CustomCheckedTextView extends CheckedTextView {

    private int _originalPaddingBottom;
    /**
     * Line spacing multiplier read during parsing; below 1.0 it triggers the extra bottom padding.
     */
    private float _lineSpacingMultiplier;

    public CustomCheckedTextView(Context context) {
        this(context, null);
    }

    public CustomCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        parseAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomCheckedTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);

        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {

        if (!isInEditMode()) { // skipped in the layout editor
            // load font
            TypedArray tf = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // The attribute value is an index into FontType's constants; with none set, index 0
            // picks the first font.
            int typefaceValue = tf.getInt(R.styleable.CustomTextView_typeface, 0);
            Typeface typeface = FontLoader.load(context, FontType.values()[typefaceValue].getFileName());
            // Keeps the inherited typeface if loading returns null.
            if (typeface != null)
            {
                setTypeface(typeface);
            }

            // adjust padding for small line spacing
            _lineSpacingMultiplier = getLineSpacingMultiplier();
            // Applies only up to KitKat: 5dp is added to the bottom padding and rounded up, e.g.
            // padding 7 at density 1.5 becomes ceil(7 + 7.5) = 15 pixels.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT && _lineSpacingMultiplier < 1.0f) {
                setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) Math.ceil(getPaddingBottom() + ((5f) * (getResources().getDisplayMetrics().density))));
            }

            tf.recycle();
        }
    }

    @Override
    public String toString() {
        return "CustomTextView{" +
                "text=" + getText() +
                ", id=" + getId() +
                '}';
    }
}
