package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

/**
 * Bottom navigation bar of the main screen, with switches for the item labels and icon size.
 */
public class AdidasBottomNavigationView extends BottomNavigationView {

    public AdidasBottomNavigationView(Context context) {
        super(context);
    }

    public AdidasBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdidasBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows or hides the labels under all items.
     */
    public void setTextVisibility(boolean visible) {
        setLabelVisibilityMode(visible ? LabelVisibilityMode.LABEL_VISIBILITY_LABELED : LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED);
    }

    /**
     * Icons are square, so the larger side is used for both.
     */
    public void setIconSize(int width, int height) {
        setItemIconSize(Math.max(width, height));
    }
}
