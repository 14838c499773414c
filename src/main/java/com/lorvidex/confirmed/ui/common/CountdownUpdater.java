/*
 * Runnable that sets a countdown view's text to a string captured when the runnable was made, so
 * the text shown is fixed at creation, not at run time.
 */
package com.lorvidex.confirmed.ui.common;

final class CountdownUpdater implements Runnable {
    private final CountdownTextView view;
    private final String text;

    private CountdownUpdater(CountdownTextView view, String text) {
        this.view = view;
        this.text = text;
    }

    public static Runnable create(CountdownTextView view, String text) {
        return new CountdownUpdater(view, text);
    }

    @Override
    public void run() {
        this.view.setText(this.text);
    }
}
