package com.lorvidex.confirmed.pages.event.details.pageviews;

import core.LocalizedStrings;

final class EventClaimCheckingPageView$8$1
        implements Runnable
{
    private EventClaimCheckingPageView$8 poller;

    EventClaimCheckingPageView$8$1(EventClaimCheckingPageView$8 poller)
    {
        this.poller = poller;
    }

    @Override
    public final void run()
    {
        // Posted to the UI thread because it updates a view. The parity of animationStep picks the
        // text.
        poller.pageView._checkingLabel.setText(LocalizedStrings.getString(poller.pageView.animationStep % 2 == 0 ? "checking_availability" : "checking_sizes"));
    }
}
