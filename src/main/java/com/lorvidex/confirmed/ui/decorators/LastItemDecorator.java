package com.lorvidex.confirmed.ui.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * This decorator helps give the last item a margin to the end of the {@link RecyclerView}.
 *
 */
public class LastItemDecorator extends MarginDecorator
{
    /**
     * Creates an decorator with the same margin value to the left, top, right and bottom.
     *
     * @param margin The value in pixels to be used.
     */
    public LastItemDecorator(int margin)
    {
        super(margin);
    }

    /**
     * Creates an decorator with each different margin to the left, top, right and bottom.
     *
     * @param left   the margin value to be used in the left.
     * @param top    the margin value to be used in the top.
     * @param right  the margin value to be used in the right.
     * @param bottom the margin value to be used in the bottom.
     */
    public LastItemDecorator(int left, int top, int right, int bottom)
    {
        super(left, top, right, bottom);
    }

    /**
     * Only the item matched against getItemCount() - 1 receives the margins. Every other item is
     * left with no offset from this decorator.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Last item
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
