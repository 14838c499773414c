/*
 * Shows a progress indicator for the event-detail list, with no data to bind. Its only setup is
 * tinting the spinner in the constructor, and onDestroy releases the ButterKnife bindings.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

import android.support.v4.content.ContextCompat;

public class LoadingViewHolder extends BaseEventDetailsViewHolder {

    private static final String TAG = LoadingViewHolder.class.getSimpleName();

    @BindView(R.id.progress_bar)
    protected ProgressBar _progressBar;

    /**
     * Constructor
     */
    public LoadingViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // SRC_IN keeps the spinner's shape and replaces its colour with the black resource colour.
        _progressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(view.getContext(), R.color.black),
                PorterDuff.Mode.SRC_IN);
    }

    /**
     * on destroying this view holder
     */
    @Override
    public void onDestroy() {
        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
