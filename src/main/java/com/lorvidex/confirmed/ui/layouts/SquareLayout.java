/*
 * Frame layout that can force itself square by copying one measured side onto the other before the
 * normal frame measurement runs. A styled attribute picks which side drives the size; when the
 * attribute is absent, the layout measures like a plain FrameLayout.
 */
package com.lorvidex.confirmed.ui.layouts;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvidex.confirmed.R;

public class SquareLayout extends FrameLayout {

    /**
     * Values of the resizeTo attribute: 1 copies the width onto the height, and 2 copies the
     * height onto the width.
     */
    public static final int RESIZE_TO_WIDTH = 1;
    public static final int RESIZE_TO_HEIGHT = 2;
    private static final String TAG = SquareLayout.class.getSimpleName();
    private int _resizeTo;

    public SquareLayout(Context context) {
        this(context, null);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every constructor path ends here, so the attribute is read once. Any value other than 1 or
     * 2, including the default -1, leaves measuring unchanged.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareLayout);
        _resizeTo = typedArray.getInt(R.styleable.SquareLayout_resizeTo, -1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both specs become EXACTLY with the chosen size, whatever mode came in. For example,
        // width 300 and height 500 with RESIZE_TO_WIDTH measure as 300 by 300.
        switch (_resizeTo) {
            case RESIZE_TO_WIDTH:
                widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            case RESIZE_TO_HEIGHT:
                widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }
}
