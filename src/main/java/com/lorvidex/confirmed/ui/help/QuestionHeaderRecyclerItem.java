/*
 * Shows the question tags as one row of the help list, and that row holds its own nested
 * RecyclerView. The Holder sets up a left-aligned flow layout once for each created view. Each
 * bind fills a new adapter with one TagRecyclerItem per tag, in list order, and installs it. Tag
 * taps therefore go through the same handler as the rest of the list.
 */
package com.lorvidex.confirmed.ui.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.data.models.faq_help.FaqHeader;
import com.gpshopper.adidas.R;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.List;

@si.garratia.inuit.android.adapter.ItemBinding(layoutId = R.layout.item_help_question_header, holderClass = QuestionHeaderRecyclerItem.Holder.class)
class QuestionHeaderRecyclerItem extends si.garratia.inuit.android.adapter.AnnotatedItem {

    private final HelpHandler handler;
    private final List<FaqHeader> tags;

    QuestionHeaderRecyclerItem(HelpHandler handler, List<FaqHeader> tags) {
        this.handler = handler;
        this.tags = tags;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        Holder headerHolder = (Holder) holder;

        // A fresh adapter on each bind keeps tags from an earlier bind out of a reused holder. An
        // empty list leaves the nested list empty, and a null list throws in the loop.
        headerHolder.adapter = new si.garratia.inuit.android.adapter.MultiTypeAdapter();
        for (FaqHeader tag : tags) {
            headerHolder.adapter.addItem(new TagRecyclerItem(handler, tag));
        }
        headerHolder.recyclerView.setAdapter(headerHolder.adapter);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        si.garratia.inuit.android.adapter.MultiTypeAdapter adapter;

        @BindView(R.id.help_question_recycler_view)
        RecyclerView recyclerView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            FlowLayoutManager manager = new FlowLayoutManager();

            manager.setAlignment(Alignment.LEFT);
            // Auto-measure lets the nested list size itself to its tags inside the outer list.
            manager.setAutoMeasureEnabled(true);

            // The nested adapter is created with the holder and replaced with a fresh one on each bind.
            adapter = new si.garratia.inuit.android.adapter.MultiTypeAdapter();

            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
        }
    }
}
