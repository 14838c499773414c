/*
 * Radio button whose label and font come from custom XML attributes: a text id resolved through
 * LanguageManager and a font index resolved through FontType and FontLoader. Every constructor
 * ends in parseAttributes. updateTypeface applies the font and runs again after every text
 * appearance change, so the custom font survives style changes.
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
import android.widget.RadioButton;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import common.FontLoader;
import o.FontType;

public class MultilanguageRadioButton extends RadioButton
{
    /**
     * Index into FontType.values(), read from XML with 0 as the default, so a button without the
     * attribute gets the first FontType.
     */
    private int         _typefaceOrdinal;

    public MultilanguageRadioButton(Context context)
    {
        this(context, null);
    }

    public MultilanguageRadioButton(Context context, AttributeSet attrs)
    {
        // Passing the platform radioButtonStyle keeps the standard radio look when no style is
        // given.
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public MultilanguageRadioButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultilanguageRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super (context, attrs, defStyleAttr, defStyleRes);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs)
    {
        // Skipped in the layout editor, so the preview keeps the XML text and the default font.
        if (isInEditMode() == false)
        {
            final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.MultilanguageRadioButton);

            _typefaceOrdinal = styledAttrs.getInt(R.styleable.MultilanguageRadioButton_typeface, 0);

            String textId = styledAttrs.getNonResourceString(R.styleable.MultilanguageRadioButton_contentId);

            // A missing id, or an id that LanguageManager cannot resolve, leaves the existing text
            // unchanged.
            if (textId != null)
            {
                String text = LanguageManager.getStringById(textId);

                if (text != null)
                {
                    setText(text);
                }
            }

            updateTypeface();

            styledAttrs.recycle();
        }
    }

    private void updateTypeface()
    {
        if (isInEditMode() == false)
        {
            // An index past the last FontType, or a font that fails to load, keeps the current
            // typeface.
            if (_typefaceOrdinal < FontType.values().length)
            {
                FontType fontType = FontType.values()[_typefaceOrdinal];

                Typeface  typeface  = FontLoader.load(getContext(), fontType.getFileName());

                if (typeface != null)
                {
                    setTypeface(typeface);
                }
            }
        }
        else
        {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(null);
            textPaint.setTextSize(getTextSize());
        }
    }

    // TextView overrides

    @Override
    public void setTextAppearance(Context context, int resid)
    {
        // The appearance can replace the typeface, so the stored font is applied again afterwards.
        super.setTextAppearance(context, resid);
        updateTypeface();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void setTextAppearance(int resid)
    {
        super.setTextAppearance(resid);
        updateTypeface();
    }
}
