package com.lorvidex.confirmed.pages.event.details.pageviews;

import android.content.Intent;

import com.lorvidex.confirmed.data.models.EventModel;
import com.gpshopper.adidas.R;

import o.ActionCallbacks;
import o.AppSession;
import o.ErrorPage;

final class EventDetailsBasePageView$6 implements ActionCallbacks.EventRequestListener {

    private EventDetailsBasePageView page;

    EventDetailsBasePageView$6(EventDetailsBasePageView view) {
        page = view;
    }

    @Override
    public final void onEventsLoaded(String intentAction, Intent data) {
        EventModel e = AppSession.getEventModel();

        // After the first successful load, later scheduled refreshes wait the medium animation
        // time instead of 1 ms.
        page.retryDelay = page.getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime);

        if (page._swipeRefreshLayout != null) {
            page
                    ._swipeRefreshLayout
                    .setRefreshing(false);
        }

        // If the selected event is gone from the reloaded list, the error page is shown. Otherwise
        // the content refreshes, and navigation updates only when more than one event exists.
        if (e.getEventById(page.event.getEventId()) == null) {
            page
                    .goToPage(ErrorPage.getPageId());
        } else {
            page.refreshContent();
            if (AppSession.getEventModel().getEventCount() > 1) {
                page.updateEventNavigation();
            }
            page.goToPage(R.id.event_details_page);
        }
    }
}
