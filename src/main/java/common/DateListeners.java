package common;

/**
 * Listener types the widget kit hands to its views.
 */
public final class DateListeners {

    private DateListeners() {
    }

    /** Listener the views hold for their owner; the views store it and call nothing on it. */
    public interface DateChangeListener {
    }
}
