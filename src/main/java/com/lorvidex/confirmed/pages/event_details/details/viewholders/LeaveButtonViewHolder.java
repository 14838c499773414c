/*
 * Shows a single leave button whose clicks are forwarded to the page's EventDetailsListener as
 * onLeaveEventClick. The row has no data of its own, so it keeps the base bind, which does
 * nothing.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.EventDetailsListener;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;

/**
 * displays a leave button
 */
public class LeaveButtonViewHolder extends BaseEventDetailsViewHolder {

    // the button
    @BindView(R.id.leave_button)
    protected MultiLanguageButton _leaveButton;

    /**
     * Constructor
     */
    public LeaveButtonViewHolder(View view, final EventDetailsListener listener) {
        super(view);
        ButterKnife.bind(this, view);

        _leaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onLeaveEventClick();
            }
        });

    }

    /**
     * onDestroy
     */
    @Override
    public void onDestroy() {
        // The handler is removed first so it no longer holds the listener, then the bindings are
        // released and the empty base onDestroy runs.
        _leaveButton.setOnClickListener(null);
        ViewBinderBase.release(this);
        super.onDestroy();
    }
}
