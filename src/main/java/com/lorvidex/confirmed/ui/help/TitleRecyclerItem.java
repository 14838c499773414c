/*
 * Shows a fixed text heading as a row of the help list, and the fragment uses it to label the
 * topic section. The string passed to the constructor is written into the holder's TextView on
 * every bind.
 */
package com.lorvidex.confirmed.ui.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

@si.garratia.inuit.android.adapter.ItemBinding(layoutId = R.layout.item_help_title, holderClass = TitleRecyclerItem.Holder.class)
public class TitleRecyclerItem extends si.garratia.inuit.android.adapter.AnnotatedItem{

    private final String title;

    public TitleRecyclerItem( String title) {
        this.title=title;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        Holder titleHolder = (Holder) holder;

        // A null title goes straight to setText, which then shows empty text.
        titleHolder.textView .setText( title  );
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.help_title_text)
        TextView textView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
