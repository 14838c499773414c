/*
 * Shows one answer string as a list row. The ItemBinding annotation ties the row to the
 * item_help_answer layout and to the Holder class, the holder binds its TextView through
 * ButterKnife, and bind copies the stored text into that view.
 */
package com.lorvidex.confirmed.ui.help.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gpshopper.adidas.R;
import si.garratia.inuit.android.adapter.AnnotatedItem;
import si.garratia.inuit.android.adapter.ItemBinding;

@ItemBinding(layoutId = R.layout.item_help_answer, holderClass = HelpAnswerRecyclerItem.Holder.class)
class HelpAnswerRecyclerItem extends AnnotatedItem {

    private final String answerText;

    HelpAnswerRecyclerItem(String answerText) {
        this.answerText = answerText;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        Holder answerHolder = (Holder) holder;
        // The cast relies on the adapter having built this holder from the Holder class named in
        // ItemBinding.
        answerHolder.answer.setText(answerText);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.help_answer_text)
        TextView answer;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
