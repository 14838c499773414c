package com.lorvidex.confirmed.ui.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Class MarginDecorator sets a margin for all items in the RecyclerView.
 *
 */
public class MarginDecorator extends RecyclerView.ItemDecoration
{
    /**
     * Margin left.
     */
    protected int _marginLeft = 0;

    /**
     * Margin top.
     */
    protected int _marginTop = 0;

    /**
     * Margin right.
     */
    protected int _marginRight = 0;

    /**
     * Margin bottom.
     */
    protected int _marginBottom = 0;

    /**
     * Creates an decorator with the same margin value to the left, top, right and bottom.
     *
     * @param margin The value in pixels to be used.
     */
    public MarginDecorator(int margin)
    {
        this(margin, margin, margin, margin);
    }

    /**
     * Creates an decorator with each different margin to the left, top, right and bottom.
     *
     * @param left   the margin value to be used in the left.
     * @param top    the margin value to be used in the top.
     * @param right  the margin value to be used in the right.
     * @param bottom the margin value to be used in the bottom.
     */
    public MarginDecorator(int left, int top, int right, int bottom)
    {
        // Values are in pixels and are applied as they are. Negative values are not rejected and
        // pull items together.
        _marginLeft = left;
        _marginTop = top;
        _marginRight = right;
        _marginBottom = bottom;
    }

    /**
     * Overwrites all four sides for every item, replacing any offsets already set in outRect.
     * Adjacent items therefore end up separated by bottom plus top.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.left = _marginLeft;
        outRect.top = _marginTop;
        outRect.right = _marginRight;
        outRect.bottom = _marginBottom;
    }
}
