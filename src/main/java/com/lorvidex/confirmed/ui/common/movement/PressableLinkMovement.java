/*
 * Turns touches on a TextView into link presses and clicks: on touch down it finds the
 * PressableSpan under the finger, marks it pressed and selects its text, and on release reports
 * its URL through the abstract onUrlClicked. The activeSpan field carries that span from the down
 * event through the move and up events, so each gesture's events must arrive in order. Every span
 * the lookup finds is given this movement's normal and pressed colors before it is returned.
 */
package com.lorvidex.confirmed.ui.common.movement;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class PressableLinkMovement extends LinkMovementMethod {

    private final int normalColor;
    private final int pressedColor;

    /**
     * Span pressed by the current gesture; null when the gesture did not start on a span or the
     * finger has left it.
     */
    private PressableSpan activeSpan;

    protected PressableLinkMovement(int normalColor, int pressedColor) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean consume = false;

        // Update the span with the press color
        if( event.getAction() == MotionEvent.ACTION_DOWN ) {
            activeSpan = findPressableSpan( widget, buffer, event );

            if( activeSpan != null ) {
                activeSpan.setPressed( true );
                Selection.setSelection(
                        buffer,
                        buffer.getSpanStart( activeSpan ),
                        buffer.getSpanEnd( activeSpan )
                );
            }

        } else if( event.getAction() == MotionEvent.ACTION_MOVE ) {
            final PressableSpan dragged = findPressableSpan( widget, buffer, event );
            // Dragging off the span, or onto another one, cancels the press for the rest of the
            // gesture; a span reached by dragging is never activated, because only ACTION_DOWN
            // sets activeSpan.
            if( activeSpan != null && dragged != activeSpan ) {
                activeSpan.setPressed( false );
                activeSpan = null;
                Selection.removeSelection( buffer );
            }

        } else if( event.getAction() == MotionEvent.ACTION_UP ) {
            String clickedUrl;
            if( activeSpan != null ) {
                // A span whose pressed flag was cleared before release yields no click.
                if( activeSpan.isPressed() ) {
                    activeSpan.setPressed( false );
                    clickedUrl = activeSpan.getUrl();

                    // Notify the click event on url
                    this.onUrlClicked( clickedUrl );

                }
            }

            activeSpan = null;
            Selection.removeSelection( buffer );
            // Only the up event reports itself consumed; down, move and other actions return
            // false.
            consume = true;

        } else {
            // Any other action, such as a cancel, drops the press without a click.
            if( activeSpan != null ) {
                activeSpan.setPressed( false );
            }
            activeSpan = null;
            Selection.removeSelection( buffer );
        }

        return consume;
    }

    private PressableSpan findPressableSpan(TextView view, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts the touch from view coordinates to layout coordinates by removing the padding
        // and adding the scroll offset; for example, a touch at x 50 with left padding 10 and
        // scroll 0 maps to layout x 40.
        x -= view.getTotalPaddingLeft();
        y -= view.getTotalPaddingTop();

        x += view.getScrollX();
        y += view.getScrollY();

        Layout layout = view.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // When spans overlap at the offset, only the first one returned is colored and used.
        PressableSpan[] links = buffer.getSpans(off, off, PressableSpan.class);
        PressableSpan link = null;
        if( links.length > 0 ) {
            link = links[0];
            link.setPressedColor( this.pressedColor );
            link.setNormalColor( this.normalColor );
        }

        return link;
    }

    public abstract void onUrlClicked(String url);
}
