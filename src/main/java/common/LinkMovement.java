package common;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * The movement method that lets a TextView's LinkSpans take taps.
 */
public final class LinkMovement {

    private LinkMovement() {
    }

    public static MovementMethod getInstance() {
        return LinkMovementMethod.getInstance();
    }
}
