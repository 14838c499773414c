package common;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns every occurrence of each link's text in a TextView's text into a LinkSpan (a link with a
 * suffix gets it appended first), then makes the view take taps on them.
 */
public class LinkHighlighter {

    public Context context;
    public String text;
    public TextView textView;
    public final List<ClickableLink> links = new ArrayList<>();

    public void highlight() {
        String content = text != null ? text : "";
        for (ClickableLink link : links) {
            if (link.suffix != null && link.text != null) {
                content = content.replace(link.text, link.text + link.suffix);
            }
        }
        SpannableString spannable = new SpannableString(content);
        for (ClickableLink link : links) {
            if (link.text == null || link.text.isEmpty()) {
                continue;
            }
            int start = content.indexOf(link.text);
            while (start >= 0) {
                int end = start + link.text.length();
                spannable.setSpan(new LinkSpan(context, link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(link.text, end);
            }
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
