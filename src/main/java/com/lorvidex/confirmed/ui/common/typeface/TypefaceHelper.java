/*
 * Applies a font to a TextView: the integer font code is read from the TypefaceComponent styled
 * attributes, resolved to a FontFile and turned into a Typeface. The asset is loaded only on a
 * cache miss for that code, and the cached instance is reused after that.
 */
package com.lorvidex.confirmed.ui.common.typeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorvidex.confirmed.R;

public class TypefaceHelper {

    public static void applyStyledTypeface(TextView textView, Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray array = context.obtainStyledAttributes(
                attrs,
                R.styleable.TypefaceComponent,
                defStyleAttr, 0
        );

        // Index 0 is the first attribute of the TypefaceComponent styleable; when the attribute is
        // absent, the regular font's code is used.
        final int fontCode = array.getInt(
                0,
                FontFile.ADIHAUS_REGULAR.getCode()
        );

        // The code has already been copied out, so the TypedArray can be returned before the font
        // is loaded.
        array.recycle();

        FontFile fontFile = FontFile.fromCode(fontCode);
        Typeface tf = getTypeface(context, fontFile);
        if (tf != null) {
            textView.setTypeface(tf);
        }
    }

    public static Typeface getTypeface(Context context, FontFile fontFile) {
        Typeface tf = TypefaceCache.getTypeface(fontFile.getCode());
        // A cache miss loads from assets and stores the result under the font's code, so later
        // calls for the same FontFile skip the asset read.
        return ( tf == null ) ? loadAndCache( context, fontFile ) : tf;
    }

    private static Typeface loadFromAsset(Context context, String assetPath) {
        return Typeface.createFromAsset(context.getAssets(), assetPath);
    }

    private static Typeface loadAndCache(Context context, FontFile fontFile) {
        Typeface tf = loadFromAsset(context, fontFile.getPath());
        // A null result is not cached, so a later call tries the load again.
        if (tf != null) {
            TypefaceCache.putTypeface(fontFile.getCode(), tf);
        }
        return tf;
    }

}
