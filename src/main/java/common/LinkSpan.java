package common;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The span a ClickableLink puts on its text: drawn in the link's colour, underlined, and a tap
 * calls the link's listener with the link text.
 */
public class LinkSpan extends ClickableSpan {

    private final Context _context;
    private final ClickableLink _link;

    public LinkSpan(Context context, ClickableLink link) {
        _context = context;
        _link = link;
    }

    @Override
    public void onClick(View widget) {
        if (_link.listener != null) {
            _link.listener.onClick(_link.text);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        if (_link.textColor != 0) {
            paint.setColor(_link.textColor);
        }
        paint.setUnderlineText(true);
    }
}
