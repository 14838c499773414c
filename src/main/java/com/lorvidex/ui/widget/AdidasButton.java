/*
 * A Button that applies the shared text style, then reads two flags from the AdidasButton
 * styleable: textCaps, which upper-cases the label, and showArrowRight, which puts an arrow
 * drawable after it. Every change to the text or to either flag goes through updateText.
 * updateText rebuilds the label as a SpannableString and, when the arrow is on, attaches the arrow
 * as the right compound drawable. The arrow is white unless the application's manifest theme is
 * BrandTheme_Light, in which case it is black.
 */
package com.lorvidex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.Button;

import com.gpshopper.adidas.R;

import common.TextStyleHelper;

public class AdidasButton extends Button {

    /**
     * Held for updateText, which uses it to look up this app's package info.
     */
    private Context context;

    /** Indicates if the arrow to the right should be shown in the button. */
    private boolean showArrowRight = false;

    /** Indicates if the text should be showed in upper case. */
    private boolean allCaps = false;

    public AdidasButton(final Context context) {
        this(context, null);
    }

    public AdidasButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    /**
     * Both flags must be read before updateText rewrites the text inflated from XML; with null
     * attrs both flags stay false.
     */
    public AdidasButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        // TextStyleHelper runs only at runtime, not in the layout editor's preview.
        if (!isInEditMode()) {
            TextStyleHelper.applyStyle(context, attrs, defStyle, this);
        }

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AdidasButton, 0, 0);

        try {
            allCaps = typedArray.getBoolean(R.styleable.AdidasButton_textCaps, false);
        } finally {
            typedArray.recycle();
        }

        setArrow(context, attrs);
        updateText(getText().toString());
    }

    /**
     * This String overload ignores null and reformats the text. The setText calls inside
     * updateText pass a SpannableString, so they reach TextView.setText(CharSequence) and never
     * loop back here.
     */
    public void setText(final String text) {
        if (text != null) {
            updateText(text);
        }
    }

    public void setShowArrowRight(final boolean showArrowRight) {
        // While shown, the arrow is the only compound drawable, so turning it off clears them.
        if (this.showArrowRight && !showArrowRight) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        this.showArrowRight = showArrowRight;
        updateText(getText().toString());
    }

    /**
     * Super is not called, so no transformation method is set; instead updateText upper-cases the
     * label text itself.
     */
    @Override
    public void setAllCaps(final boolean allCaps) {
        this.allCaps = allCaps;
        updateText(getText().toString());
    }

    /**
     * Sets the arrow to the right of the text in this button.
     *
     * @param context Context used for retrieving the attributes.
     * @param attrs   Set of attributes to checks for the arrow.
     */
    public void setArrow(final Context context, final AttributeSet attrs) {
        // Only the flag is set here; the label and drawable change at the next updateText call,
        // which the constructor makes right after.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.AdidasButton, 0, 0);

        try {
            showArrowRight = typedArray.getBoolean(R.styleable.AdidasButton_showArrowRight, false);
        } finally {
            typedArray.recycle();
        }
    }

    @SuppressLint({"DefaultLocale", "NewApi"})
    private void updateText(final String text) {
        // Starts with the white arrow; any failure in the lookup below is printed and leaves it
        // white.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_arrow_right_white);
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            int themeID = packageInfo.applicationInfo.theme;
            int styleID = themeID;
            // Compares the theme resource id declared for the application in the manifest, not the
            // theme of the current activity.
            if (styleID == R.style.BrandTheme_Light) {
                rightDrawable = getResources().getDrawable(R.drawable.ic_arrow_right_black);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: with both flags on, "add to bag" becomes "ADD TO BAG" with the arrow at its
        // right. The arrow is spaced from the text by the button's left padding. Upper-casing uses
        // the default locale.
        if (allCaps && showArrowRight) {
            final SpannableString sb = new SpannableString(text.toString().toUpperCase());

            setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            setCompoundDrawablePadding(getPaddingLeft());

            setText(sb);
        } else if (showArrowRight) {
            final SpannableString sb = new SpannableString(text.toString());

            setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            setCompoundDrawablePadding(getPaddingLeft());

            setText(sb);
        } else if (allCaps) {
            setText(new SpannableString(text.toString().toUpperCase()));
        } else {
            setText(new SpannableString(text.toString()));
        }
    }
}
