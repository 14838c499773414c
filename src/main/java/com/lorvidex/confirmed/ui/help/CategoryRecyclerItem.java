/*
 * Shows one help topic as a row of the help list. bind copies the topic's heading and body into
 * the holder's two text views and makes the item itself the row's click listener. A tap then
 * passes the topic to the handler, which opens its detail screen.
 */
package com.lorvidex.confirmed.ui.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.models.faq_help.FaqTopic;
import com.gpshopper.adidas.R;

@si.garratia.inuit.android.adapter.ItemBinding(layoutId = R.layout.item_help_entry, holderClass = CategoryRecyclerItem.Holder.class)
class CategoryRecyclerItem extends si.garratia.inuit.android.adapter.AnnotatedItem implements View.OnClickListener {

    private final HelpHandler handler;
    private final FaqTopic category;

    CategoryRecyclerItem(HelpHandler handler, FaqTopic category) {
        this.handler = handler;
        this.category = category;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        Holder categoryHolder = (Holder) holder;

        categoryHolder.title.setText(category.getHeading());
        categoryHolder.description.setText(category.getBody());

        // This is set on every bind because holders are reused. It replaces the listener of the
        // row's earlier item, so a tap reaches the topic that is shown now.
        categoryHolder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        handler.openCategory(category);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.help_category_title)
        TextView title;

        @BindView(R.id.help_category_description)
        TextView description;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
