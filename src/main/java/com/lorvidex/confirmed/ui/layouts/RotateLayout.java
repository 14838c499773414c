/*
 * Stores an angle normalised to 0, 90, 180 or 270 and considers only the first child. At 90 and
 * 270 it measures the child with the specs swapped, then sizes itself from the child's swapped
 * size. Layout centres the child in a box of swapped size and rotates it about the box centre, so
 * it visually fills this view.
 */
package com.lorvidex.confirmed.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows its one child turned by a multiple of 90 degrees (clockwise); at 90 and 270 the child is
 * measured with width and height swapped. The child's rotation also maps its touches.
 */
public class RotateLayout extends ViewGroup {

    private int _angle;

    public RotateLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public int getAngle() {
        return _angle;
    }

    /** Rounds to the nearest multiple of 90 and lays the child out again. */
    public void setAngle(int angle) {
        // Rounds to a multiple of 90, then folds negatives into 0–359. For example, -100 rounds to
        // -1, giving -90, which becomes 270, and 405 rounds to 5, giving 450, which becomes 90.
        int normalized = ((Math.round(angle / 90f) * 90) % 360 + 360) % 360;
        if (normalized != _angle) {
            _angle = normalized;
            // A change between upright and sideways changes the measured size, so a new layout
            // pass is needed, not just a redraw.
            requestLayout();
            invalidate();
        }
    }

    private boolean isSideways() {
        return _angle == 90 || _angle == 270;
    }

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChild();
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (isSideways()) {
            // Height spec goes in as width. At 90 degrees, a parent offering 300 wide and 800 tall
            // lets the child measure within 800 wide and 300 tall.
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(resolveSize(child.getMeasuredHeight(), widthMeasureSpec),
                    resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(resolveSize(child.getMeasuredWidth(), widthMeasureSpec),
                    resolveSize(child.getMeasuredHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChild();
        if (child == null) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // For a 300x800 view at 90 degrees, the child box is 800x300 at left -250 and top 250. Its
        // centre (150, 400) equals the view's centre, and a 90-degree turn makes it cover 300x800.
        int childWidth = isSideways() ? height : width;
        int childHeight = isSideways() ? width : height;
        // Measures again with exact sizes so the child matches the box whatever the earlier
        // measure gave.
        child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        int left = (width - childWidth) / 2;
        int top = (height - childHeight) / 2;
        child.layout(left, top, left + childWidth, top + childHeight);
        // Pivoting at the box centre keeps that centre fixed when rotated, which keeps the result
        // centred in this view.
        child.setPivotX(childWidth / 2f);
        child.setPivotY(childHeight / 2f);
        child.setRotation(_angle);
    }
}
