/*
 * Button that takes its label from a language lookup by content id and its font from a typeface
 * attribute that indexes the font enum. Attributes are parsed only when the button is inflated
 * from XML outside the layout editor. The font is reapplied after each text appearance change
 * because a new appearance can replace the typeface.
 */
package com.lorvidex.confirmed.ui.multilanguage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import common.FontLoader;
import o.FontType;

public class MultiLanguageButton extends Button {

    private static final String TAG = MultiLanguageButton.class.getSimpleName();

    private int _typefaceOrdinal;

    /**
     * Built from code, the button keeps its plain text and default font because no attributes are
     * parsed.
     */
    public MultiLanguageButton(Context context) {
        super(context);
    }

    public MultiLanguageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public MultiLanguageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiLanguageButton);
            // The typeface defaults to ordinal 0, the first font entry. The label is replaced only
            // when the content id is set and the lookup returns a string; otherwise the XML text
            // stays.
            _typefaceOrdinal = typedArray.getInt(R.styleable.MultiLanguageButton_typeface, 0);
            String contentId = typedArray.getNonResourceString(R.styleable.MultiLanguageButton_contentId);

            if (contentId != null) {
                String str = LanguageManager.getStringById(contentId);
                if (str != null) {
                    setText(str);
                }
            }

            updateTypeface();
            typedArray.recycle();
        }
    }

    private void updateTypeface() {
        if (!isInEditMode()) {
            // An ordinal at or beyond the number of fonts, or a font that fails to load, leaves
            // the current typeface as it is.
            if (_typefaceOrdinal < FontType.values().length) {
                FontType font = FontType.values()[_typefaceOrdinal];
                Typeface typeface = FontLoader.load(getContext(), font.getFileName());
                if (typeface != null) {
                    setTypeface(typeface);
                }
            }
        } else {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(null);
            textPaint.setTextSize(getTextSize());
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        updateTypeface();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        updateTypeface();
    }

    @Override
    public String toString() {
        return "MultiLanguageButton{" +
                "text=" + getText() +
                ", id=" + getId() +
                '}';
    }
}
