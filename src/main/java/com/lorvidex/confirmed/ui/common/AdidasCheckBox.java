/*
 * A checkbox that receives the app's LocalStrings from the application component. Every
 * constructor calls inject after the widget kit's own setup. In the layout editor (isInEditMode)
 * injection is skipped, so localStrings stays null there.
 */
package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.LocalStrings;

/**
 * The widget kit's {@link com.lorvidex.ui.widget.AdidasCheckBox} with the app's strings injected
 * (see AdidasCheckBoxMembersInjector).
 */
public class AdidasCheckBox extends com.lorvidex.ui.widget.AdidasCheckBox {

    /**
     * Set only by the component's inject call, not by any constructor argument.
     */
    LocalStrings localStrings;

    public AdidasCheckBox(Context context) {
        super(context);
        inject();
    }

    public AdidasCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public AdidasCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    private void inject() {
        if (!isInEditMode()) {
            AdidasApplication.getInstance().getAppComponent().inject(this);
        }
    }
}
