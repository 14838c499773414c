/*
 * Renders one section title row in the events list. The item keeps the title text, and bind casts
 * the recycled holder and passes that text to setTitle, which writes it into the view ButterKnife
 * found when the holder was created.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

import si.garratia.inuit.android.adapter.AnnotatedItem;
import si.garratia.inuit.android.adapter.ItemBinding;

@ItemBinding(layoutId = R.layout.item_release_event_header,
        holderClass = HeaderRecyclerItem.Holder.class)
class HeaderRecyclerItem extends AnnotatedItem {

    private final String title;

    public HeaderRecyclerItem(String title) {
        this.title = title;
    }

    @Override
    public void bind(RecyclerView.ViewHolder abstractHolder, int pos) {
        // The cast assumes the adapter built this holder from the holderClass named in the
        // annotation above.
        Holder holder = (Holder)abstractHolder;
        holder.setTitle(title);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView tvTitle;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setTitle(String title) {
            tvTitle.setText(title);
        }
    }
}
