package com.lorvidex.confirmed.pages.event.details.pageviews;

final class EventClaimCheckingPageView$8
        implements Runnable
{
    final EventClaimCheckingPageView pageView;

    EventClaimCheckingPageView$8(EventClaimCheckingPageView pageView)
    {
        this.pageView = pageView;
    }

    @Override
    public final void run()
    {
        // Incremented before the label update. Starting from 0, the first tick shows
        // "checking_sizes".
        pageView.animationStep++;
        pageView.activity.runOnUiThread(new EventClaimCheckingPageView$8$1(this));
        // Reschedules itself every 3000 ms until removeCallbacks is called for pollTask.
        pageView.handler.postDelayed(pageView.pollTask, 3000L);
    }
}
