/*
 * Check box whose label comes from the language lookup keyed by the contentId XML attribute, with
 * no font handling.
 */
package com.lorvidex.confirmed.ui.multilanguage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class MultiLanguageCheckBox extends CheckBox {

    /**
     * Code-built instances skip the lookup and keep whatever text is set on them.
     */
    public MultiLanguageCheckBox(Context context) {
        super(context);
    }

    public MultiLanguageCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public MultiLanguageCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Skipped in the layout editor. The XML text stays when the id is missing or the lookup
        // returns null.
        if (!isInEditMode()) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiLanguageCheckBox);
            String contentId = typedArray.getNonResourceString(R.styleable.MultiLanguageCheckBox_contentId);
            if (contentId != null) {
                String str = LanguageManager.getStringById(contentId);
                if (str != null) {
                    setText(str);
                }
            }
            // Recycled after reading, as the TypedArray contract requires.
            typedArray.recycle();
        }
    }
}
