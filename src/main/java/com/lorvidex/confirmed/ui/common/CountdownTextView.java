package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Shows a remaining time as minutes and seconds ("01:05"). The text is set on the view's own
 * thread, so the time can be given from any thread.
 */
public class CountdownTextView extends AppCompatTextView {

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Negative values show as zero. */
    public void setTimeLeftSeconds(long seconds) {
        long left = Math.max(0, seconds);
        String text = String.format(Locale.US, "%02d:%02d", left / 60, left % 60);
        post(CountdownUpdater.create(this, text));
    }
}
