package common;

import java.util.Calendar;

/**
 * Listener types the widget kit hands to its views.
 */
public final class DateListeners {

    private DateListeners() {
    }

    /** Listener the views hold for their owner; AdidasEditDate calls onDateChanged. */
    public interface DateChangeListener {

        /** A date view holds a complete, valid date. */
        default void onDateChanged(Calendar date) {
        }
    }
}
