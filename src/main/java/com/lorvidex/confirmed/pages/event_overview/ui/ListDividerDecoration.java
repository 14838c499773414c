/*
 * Adds a fixed bottom gap below every RecyclerView item except the last one.
 */
package com.lorvidex.confirmed.pages.event_overview.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ListDividerDecoration extends RecyclerView.ItemDecoration
{
    private int _paddingBottom;

    public ListDividerDecoration(int paddingBottom)
    {
        _paddingBottom = paddingBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // No spacing below the last item
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get _paddingBottom and position 4 gets no gap.
        if (position != parent.getAdapter().getItemCount() - 1)
        {
            outRect.bottom = _paddingBottom;
        }
    }
}
