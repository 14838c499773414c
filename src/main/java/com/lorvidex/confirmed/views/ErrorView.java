package com.lorvidex.confirmed.views;

/**
 * A basic views implementation which basic views operations.
 */
public interface ErrorView {
    /**
     * Called on an error or any other exceptional situation.
     */
    void onError(Throwable e);

    /**
     * Called on an error or any other exceptional situation with optional alert and retry button.
     */
    void onErrorWithRetry(Throwable e, boolean showAlert);

    /**
     * Called on a warning which leaves the application in a valid state.
     */
    void onWarning(Throwable e);

    /**
     * Called on a failure.
     */
    void onFailure(Throwable cause);

    /**
     * Show/Hide progress screen
     */
    void showProgress();

    /**
     * Counterpart of showProgress; the comment above covers both showing and hiding the progress
     * screen.
     */
    void hideProgress();

    /**
     * Makes views locked or unlocked.
     */
    void setBlocking(boolean blocks);

    /**
     * If views have no data to show, than show this message instead.
     */
    void showEmpty();
}
