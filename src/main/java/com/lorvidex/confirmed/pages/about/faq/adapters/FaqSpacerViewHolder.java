/*
 * Shows an empty spacer row in the FAQ list. It takes a group item but displays none of its data,
 * so bind does nothing, and onDestroy hands the holder to ViewBinderBase.release.
 */
package com.lorvidex.confirmed.pages.about.faq.adapters;

import android.view.View;

import butterknife.ButterKnife;
import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.data.vo.app.FaqGroupVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;

public class FaqSpacerViewHolder extends AbstractViewHolder<FaqGroupVO>
{
    public FaqSpacerViewHolder(View itemView)
    {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FaqGroupVO item) {
    }

    @Override
    public void onDestroy() {
        ViewBinderBase.release(this);
    }
}
