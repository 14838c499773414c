/*
 * Shows a decorative texture row. Its image is pinned to one side, and its visibility is either
 * given or derived from that side. The item stores both values and hands them to the holder's
 * bind, which changes the image's FrameLayout gravity and its visibility.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

import si.garratia.inuit.android.adapter.AnnotatedItem;
import si.garratia.inuit.android.adapter.ItemBinding;

@ItemBinding(layoutId = R.layout.item_release_event_pattern_header,
        holderClass = PatternHeaderRecycleItem.Holder.class)
class PatternHeaderRecycleItem extends AnnotatedItem {

    private int visibility=-1;
    private final int side;

    /**
     * visibility is either a View visibility constant or -1. The fragment passes side 2 with
     * View.INVISIBLE.
     */
    PatternHeaderRecycleItem(int side, int visibility) {
        this.side = side;
        this.visibility = visibility;
    }

    @Override
    public void bind(RecyclerView.ViewHolder abstractHolder, int pos) {
        Holder holder = (Holder)abstractHolder;
        holder.bind(side, visibility);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.texture) ImageView image;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Side 0 gives START gravity and any other side gives END. The image's parent must be a
         * FrameLayout, or the cast fails. With -1, side 1 is INVISIBLE and any other side is
         * VISIBLE.
         */
        void bind(int side, int visibility) {
            ((FrameLayout.LayoutParams)image.getLayoutParams()).gravity = (side == 0)
                    ? Gravity.START : Gravity.END;

            // -1 means no explicit visibility was given, so it follows the side.
            if (visibility == -1) image.setVisibility(side == 1 ? View.INVISIBLE : View.VISIBLE);
            else image.setVisibility(visibility);
        }
    }
}
