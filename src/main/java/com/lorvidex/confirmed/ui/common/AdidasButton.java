package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;

/**
 * The widget kit's {@link com.lorvidex.ui.widget.AdidasButton} with the app's strings injected
 * (see AdidasButtonMembersInjector).
 */
public class AdidasButton extends com.lorvidex.ui.widget.AdidasButton {

    LocalStrings localStrings;

    public AdidasButton(Context context) {
        super(context);
        inject();
    }

    public AdidasButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public AdidasButton(Context context, AttributeSet attrs, int defStyle) {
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
