/*
 * A text field that gets LocalStrings injected from the application component once the superclass
 * constructor has finished. All three constructors share the same inject step. The layout editor
 * skips it, so code that uses localStrings there sees null.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;

/**
 * The widget kit's {@link com.lorvidex.ui.widget.AdidasEditText} with the app's strings injected
 * (see AdidasEditTextMembersInjector).
 */
public class AdidasEditText extends com.lorvidex.ui.widget.AdidasEditText {

    /**
     * It stays null until inject has run.
     */
    LocalStrings localStrings;

    public AdidasEditText(Context context) {
        super(context);
        inject();
    }

    public AdidasEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public AdidasEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    private void inject() {
        if (!isInEditMode()) {
            AdidasApplication.getInstance().getAppComponent().inject(this);
        }
    }
}
