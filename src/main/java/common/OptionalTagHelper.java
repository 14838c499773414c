package common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gpshopper.adidas.R;

/**
 * Shows or hides the "optional" tag after a text view's text, separated by one space.
 */
public class OptionalTagHelper {

    private final TextView textView;
    private final String tag;
    private boolean visible;

    public OptionalTagHelper(Context context, AttributeSet attrs, TextView textView) {
        this.textView = textView;
        this.tag = context.getResources().getString(R.string.optional);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        // Read while the old state is still set, so a text view that hides the tag in getText
        // returns the bare text.
        CharSequence text = textView.getText();
        this.visible = visible;
        textView.setText(visible ? text + " " + tag : text);
    }
}
