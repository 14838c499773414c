package com.lorvidex.confirmed.views;

/**
 * Abstract base presenter class to implement basic "MVC" view functions.
 *  @param <T> The views type for this presenter.
 */
public abstract class BasePresenter<T extends ErrorView> { // extends Object

    private T view;

    /**
     * Sets the views implementation for this presenter.
     * @param view The views implementation.
     */
    public void setView(final T view) {
        this.view = view;
    }

    /**
     * Sets the views implementation for this presenter back to null.
     */
    public void clearView() {
        this.view = null;
    }

    /**
     * Returns the currently assigned views implementation.
     *
     * @return The currently assigned views implementation.
     */
    public T getView() {
        // Returns null before setView is called and after clearView, so callers must check it
        // before using the view.
        return this.view;
    }
}
