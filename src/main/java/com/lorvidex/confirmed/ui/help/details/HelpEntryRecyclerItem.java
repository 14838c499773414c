/*
 * One clickable row per FaqItem in the topic list. bind writes the question into the description
 * view and makes the item itself the row's click listener, and a click asks the category presenter
 * to open that question. The holder hides its title view, so only the description shows.
 */
package com.lorvidex.confirmed.ui.help.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.models.faq_help.FaqItem;
import com.gpshopper.adidas.R;
import si.garratia.inuit.android.adapter.AnnotatedItem;
import si.garratia.inuit.android.adapter.ItemBinding;

@ItemBinding(layoutId = R.layout.item_help_entry, holderClass = HelpEntryRecyclerItem.Holder.class)
class HelpEntryRecyclerItem extends AnnotatedItem implements View.OnClickListener {

    private final FaqItem item;
    private final HelpDetailsCategoryPresenter presenter;

    HelpEntryRecyclerItem(HelpDetailsCategoryPresenter presenter, FaqItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        Holder entryHolder = (Holder) holder;

        entryHolder.description.setText(item.getQuestion());
        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        entryHolder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        presenter.openQuestion(item);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.help_category_title)
        TextView title;
        @BindView(R.id.help_category_description)
        TextView description;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden once per holder; bind never touches title, so it stays GONE when the holder
            // is reused.
            title.setVisibility(View.GONE);
        }
    }
}
