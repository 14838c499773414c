/*
 * A TextView that, outside the layout editor, applies the shared text style and link styling from
 * its XML attributes, can force its text to upper case, and attaches an OptionalTagHelper. The
 * three-argument constructor does all the setup, and the other two chain to it. While the helper
 * reports the optional marker as visible, getText hides that marker, so callers read the text
 * without the suffix.
 */
package com.lorvidex.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.TextView;

import com.gpshopper.adidas.R;

import common.OptionalTagHelper;
import common.TextStyleHelper;

public class AdidasTextView extends TextView {


    /**
     * Created as the last constructor step, so it is still null when the superclass constructor
     * and the styling helpers call getText; getText checks for that.
     */
    private OptionalTagHelper optionalTagHelper;

    public AdidasTextView(Context context) {
        this(context, null);
    }

    public AdidasTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Set from the textCaps attribute or from setAllCaps; when true, setTextCaps replaces the text
     * with an upper-cased copy.
     */
    private boolean allCaps = false;

    private boolean optionalVisible = false;

    public AdidasTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            TextStyleHelper.applyTextStyle(context, attrs, defStyle, 0, this);
            setLinkColors(context, attrs);
            setTextColors(context, attrs);
        }

        // textCaps is read even in edit mode, so layout previews also show upper-cased text.
        final TypedArray atts = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasTextView, 0, 0);
        try {
            allCaps = atts.getBoolean(R.styleable.AdidasTextView_textCaps, false);
        } finally {
            atts.recycle();
        }

        // Upper-casing rebuilds the text from its plain string, so spans added earlier by
        // setLinkColors are not kept when textCaps is true.
        setTextCaps();
        optionalTagHelper = new OptionalTagHelper(context, attrs, this);
    }

    /**
     * When isLink is true, this underlines and bolds the whole current text; otherwise, or when
     * there are no attributes, link colors come from the link_selector state list.
     */
    public void setLinkColors(final Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray atts = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasTextView, 0, 0);
            boolean isLink = false;
            try {
                isLink = atts.getBoolean(R.styleable.AdidasTextView_isLink, false);
            } finally {
                atts.recycle();
            }

            if (isLink) {
                final SpannableString sString = new SpannableString(getText());
                sString.setSpan(new UnderlineSpan(), 0, sString.length(), 0);
                sString.setSpan(new StyleSpan(Typeface.BOLD), 0, sString.length(), 0);
                setText(sString);
            } else {
                setLinkTextColor(getResources().getColorStateList(R.color.link_selector));
            }
        } else {
            setLinkTextColor(getResources().getColorStateList(R.color.link_selector));
        }
    }

    public void setTextColors(final Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray atts = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AdidasTextView, 0, 0);
            try {

            } finally {
                atts.recycle();
            }
        } else {
            setLinkTextColor(getResources().getColorStateList(R.color.link_selector));
        }
    }

    /**
     * Does not call the TextView version. It stores the flag and upper-cases the current text in
     * place, so a later call with false leaves text that is already upper-cased unchanged.
     */
    @Override
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        setTextCaps();
    }

    @SuppressLint("DefaultLocale")
    public void setTextCaps() {
        if (allCaps) {
            final SpannableString sString = new SpannableString(getText().toString().toUpperCase());
            setText(sString);
        }
    }

    public void setOptionalTagVisible(boolean optionalVisible) {
        optionalTagHelper.setVisible(optionalVisible);
    }

    @Override
    @ViewDebug.CapturedViewProperty
    public CharSequence getText() {
        CharSequence text = super.getText();
        if (optionalTagHelper != null && optionalTagHelper.isVisible()) {
            int optionalIndex = text.toString().indexOf(getResources().getString(R.string.optional));
            // Only an index above zero trims the text; a missing marker (-1) or one at the very
            // start leaves it whole. Example: a marker found at index 6 gives subSequence(0, 5),
            // which drops the marker and the separator character before it.
            if (optionalIndex > 0) {
                text = text.subSequence(0, (optionalIndex - 1));
            }
        }
        return text;
    }
}
