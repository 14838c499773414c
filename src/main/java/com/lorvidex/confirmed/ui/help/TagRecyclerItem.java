/*
 * Shows one question tag as an entry in the nested tag list. bind writes the tag's text and makes
 * the item the click listener. A tap asks the handler to look up the topic that matches the tag's
 * key and open it.
 */
package com.lorvidex.confirmed.ui.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.models.faq_help.FaqHeader;
import com.gpshopper.adidas.R;

@si.garratia.inuit.android.adapter.ItemBinding(layoutId = R.layout.item_help_tag, holderClass = TagRecyclerItem.Holder.class)
class TagRecyclerItem extends si.garratia.inuit.android.adapter.AnnotatedItem implements View.OnClickListener {

    private final HelpHandler handler;
    private final FaqHeader tag;

    TagRecyclerItem(HelpHandler handler, FaqHeader tag) {
        this.handler = handler;
        this.tag = tag;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        Holder tagHolder = (Holder) holder;

        tagHolder.text.setText(tag.getText());
        // This is reset on each bind, so a reused view sends taps to the tag it now shows.
        tagHolder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        handler.openTag(tag);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.help_tag_text)
        TextView text;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
