/*
 * Toolbar subclass that hides the built-in title and logo behind a custom centered layout and
 * sends every setTitle call to that layout's TextView. All three constructors run the same
 * initLayout, and subclasses can change the centered block's width by overriding
 * getWidthLayoutParam.
 */
package com.lorvidex.confirmed.ui;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gpshopper.adidas.R;

public class AdidasToolbar extends Toolbar {

    private TextView titleView;

    public AdidasToolbar(final Context context) {
        super(context);
        initLayout(context);
    }

    public AdidasToolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public AdidasToolbar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LinearLayout content = (LinearLayout) inflate(context, R.layout.main_toolbar, null);

        // getWidthLayoutParam is called from the constructor, before subclass fields are
        // initialized, so an override must not depend on its own instance state.
        final Toolbar.LayoutParams params = new Toolbar.LayoutParams(getWidthLayoutParam(), LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        content.setLayoutParams(params);
        content.setGravity(Gravity.CENTER);

        // The superclass logo and title are cleared so only the inflated layout shows;
        // super.setTitle is needed because the override writes to titleView, which is still null
        // until the lookup below.
        super.setLogo(null);
        super.setTitle("");

        addView(content);

        titleView = (TextView) findViewById(R.id.main_toolbar_title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    @Override
    public void setTitle(final CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    protected int getWidthLayoutParam() {
        return Toolbar.LayoutParams.WRAP_CONTENT;
    }

}
