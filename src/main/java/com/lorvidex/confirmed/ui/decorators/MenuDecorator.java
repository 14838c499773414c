package com.lorvidex.confirmed.ui.decorators;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/***
 * Menu item decorator applies a margin at the top of the first item and a
 * margin at the bottom of the last item
 */
public class MenuDecorator extends RecyclerView.ItemDecoration
{
    private int _marginTop;
    private int _marginBottom;

    /**
     * Creates a decorator with a top margin for the first item and a bottom margin for the last item.
     *
     * @param top the margin value to be used in the top.
     * @param bottom the margin value to be used in the bottom.
     */
    public MenuDecorator(int top, int bottom)
    {
        _marginTop = top;
        _marginBottom = bottom;
    }

    /**
     * Only affects offsets computed after this call. Items already laid out keep their old offset
     * until the next layout pass.
     */
    public void setMarginTop(int margin)
    {
        _marginTop = margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Set top margin for the topmost card item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = _marginTop;
        }

        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        // Set bottom margin for the last card item
        if (position == itemCount - 1) {
            outRect.bottom = _marginBottom;
        }
    }
}
