/*
 * A text span that draws and measures its range with a given Typeface, and optionally with a fixed
 * text size and color. When the paint's existing style asks for bold or italic that the given
 * typeface lacks, it simulates them with fake bold text and a skew.
 */
package com.lorvidex.confirmed.ui.spans;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

@SuppressLint("ParcelCreator")
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;
    private final float textSize;
    private final int color;

    public CustomTypefaceSpan(Typeface typeface, float textSize, int color) {
        // The family name passed up is empty; getFamily is overridden to report the typeface
        // instead.
        super("");
        this.typeface = typeface;
        this.textSize = textSize;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, this.typeface, textSize, color);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, this.typeface, textSize, color);
    }

    @Override
    public String getFamily() {
        return typeface.toString();
    }

    private static void applyTypeface(Paint paint, Typeface tf, float textSize, int color) {
        // Get typeface and apply style
        Typeface originalTypeface = paint.getTypeface();
        int oldStyle = originalTypeface == null ? 0 : originalTypeface.getStyle();
        // Keeps only the styles the new typeface does not provide. Example: old style BOLD_ITALIC
        // (3) and typeface style BOLD (1) give 3 & ~1 = 2, ITALIC, so only the skew is applied.
        int style = oldStyle & ~(tf.getStyle());
        if ((style & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((style & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // Apply custom font size
        if(textSize != 0) {
            // A size of 0 keeps the paint's current size.
            paint.setTextSize(textSize);
        }

        // Apply custom color
        if(color != -1) {
            // A color of -1 keeps the paint's current color.
            paint.setColor(color);
        }
        paint.setTypeface(tf);
    }
}
