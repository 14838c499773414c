package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;

/**
 * The widget kit's {@link com.lorvidex.ui.widget.AdidasTextView} with the app's strings injected
 * (see AdidasTextViewMembersInjector).
 */
public class AdidasTextView extends com.lorvidex.ui.widget.AdidasTextView {

    LocalStrings localStrings;

    public AdidasTextView(Context context) {
        super(context);
        inject();
    }

    public AdidasTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public AdidasTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    private void inject() {
        if (!isInEditMode()) {
            AdidasApplication.getInstance().getAppComponent().inject(this);
        }
    }

    /**
     * Shows the app text stored under the string resource {@code resId}.
     */
    public void setContentId(int resId) {
        setText(localStrings.getString(resId));
    }
}
