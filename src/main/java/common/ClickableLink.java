package common;

/**
 * A piece of text that becomes a tappable link (LinkHighlighter / LinkSpan): its colour, spacing,
 * an optional suffix, and what a tap does.
 */
public class ClickableLink {

    public interface ClickListener {
        void onClick(String text);
    }

    public final String text;
    public int textColor;
    public float lineSpacing;
    public int spacing;
    public String suffix;
    public ClickListener listener;

    public ClickableLink(String text) {
        this.text = text;
    }
}
