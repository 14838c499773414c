/*
 * Marker drawn over the size list. Each constructor keeps the context, makes its own background
 * transparent and adds the inflated range indicator layout as a child. Because that layout is
 * inflated without a parent, its root layout attributes are not applied, and the frame's default
 * layout params are used when it is added.
 */
package com.lorvidex.confirmed.pages.event.details.size.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.gpshopper.adidas.R;

/**
 * Size range indicator
 */
public class SizeRangeIndicator extends FrameLayout {

    private Context context;

    public SizeRangeIndicator(Context context){
        super(context);
        this.context = context;
        setBackgroundColor(0x00000000);
        addView(LayoutInflater.from(this.context).inflate(R.layout.component_range_indicator, null));
    }

    public SizeRangeIndicator(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        setBackgroundColor(0x00000000);
        addView(LayoutInflater.from(this.context).inflate(R.layout.component_range_indicator, null));
    }

    public SizeRangeIndicator(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        setBackgroundColor(0x00000000);
        addView(LayoutInflater.from(this.context).inflate(R.layout.component_range_indicator, null));
    }
}
