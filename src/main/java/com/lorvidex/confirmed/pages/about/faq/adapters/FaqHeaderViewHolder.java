/*
 * Binds a group header row, showing the group's category as its title, and lets the adapter hide
 * the divider line above it.
 */
package com.lorvidex.confirmed.pages.about.faq.adapters;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.data.vo.app.FaqGroupVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;

import temple.core.ui.CustomTextView;

public class FaqHeaderViewHolder extends AbstractViewHolder<FaqGroupVO> {

    @BindView(R.id.top_line)
    protected View _topLine;
    @BindView(R.id.title)
    protected CustomTextView _title;

    public FaqHeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FaqGroupVO data) {
        _title.setText(data.getCategory());
    }

    /**
     * The adapter hides the line only for the header at position 0, so the list does not start
     * with a divider.
     */
    public void showTopLine(boolean show) {
        _topLine.setVisibility(show? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        ViewBinderBase.release(this);
    }
}
