/*
 * Runnable that calls LandingPresenter.navigateNext. The presenter posts it with a delay to try
 * navigation again after the minimum display time, and removes it again in pause.
 */
package com.lorvidex.confirmed.ui.landing;

final class DelayedNavigationRunnable implements Runnable {
    private final LandingPresenter presenter;

    private DelayedNavigationRunnable(LandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Runnable create(LandingPresenter presenter) {
        return new DelayedNavigationRunnable(presenter);
    }

    @Override
    public void run() {
        presenter.navigateNext();
    }
}
