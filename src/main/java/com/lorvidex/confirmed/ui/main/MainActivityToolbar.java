/*
 * Toolbar variant that keeps the three standard view constructors and overrides only the width
 * layout parameter the base class asks for, returning MATCH_PARENT so the toolbar spans its
 * parent.
 */
package com.lorvidex.confirmed.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.lorvidex.confirmed.ui.AdidasToolbar;

public class MainActivityToolbar extends AdidasToolbar {

    public MainActivityToolbar(Context context) {
        super(context);
    }

    public MainActivityToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainActivityToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getWidthLayoutParam() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
