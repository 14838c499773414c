/*
 * Base class for event-detail rows: the one-argument bind always forwards to bind(data,
 * claimState) with -1, and subclasses override that bind and onDestroy, which are empty here, as
 * is unbind.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import android.view.View;

import com.lorvidex.confirmed.data.vo.event.EventVO;
import com.lorvidex.confirmed.ui.adapters.AbstractViewHolder;

public class BaseEventDetailsViewHolder extends AbstractViewHolder<EventVO> {
    @Override
    public void onDestroy() {

    }

    public BaseEventDetailsViewHolder(View itemView) {
        super(itemView);

    }

    public void unbind() {

    }

    @Override
    public void bind(EventVO data) {
        bind(data, -1);
    }

    public void bind(EventVO data, int claimState) {

    }
}
