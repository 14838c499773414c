package common;

import java.util.Calendar;

/**
 * Listener types the widget kit hands to its views.
 */
public final class DateListeners {

    private DateListeners() {
    }

    /**
     * Listener the views hold for their owner; AdidasEditDate calls onDateChanged and
     * SocialButtons onSocialButtonClick.
     */
    public interface DateChangeListener {

        /** A date view holds a complete, valid date. */
        default void onDateChanged(Calendar date) {
        }

        /** A social button was tapped. */
        default void onSocialButtonClick(SocialNetwork network) {
        }
    }
}
