package com.lorvidex.confirmed.pages.event.details.pageviews;

import core.ReservationService;

/**
 * Listener for the reservation service connection. It sends the claim only when connected is true;
 * false is ignored.
 */
public final class EventClaimCheckingPageView$7
        implements ReservationService.Connection.Listener
{
    private EventClaimCheckingPageView pageView;

    EventClaimCheckingPageView$7(EventClaimCheckingPageView pageView)
    {
        this.pageView = pageView;
    }

    @Override
    public final void onConnected(boolean connected)
    {
        if (connected)
        {
            EventClaimCheckingPageView.claimReservation(pageView);
        }
    }

    public EventClaimCheckingPageView$7()
    {
    }
}
