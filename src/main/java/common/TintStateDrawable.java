/*
 * Wraps another drawable and recolours it whenever the view's drawable state changes; size,
 * bounds, alpha, colour filter, opacity and drawing are all handed to the wrapped one.
 * onStateChange picks one of the three colours and sets it on the wrapped drawable as an SRC_IN
 * filter, which keeps the icon's shape and paints every opaque pixel in that colour.
 */
package common;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Wraps an icon and tints it by state: the pressed colour while pressed, the disabled colour while
 * not enabled, else the normal colour (0 draws the icon untinted).
 */
public class TintStateDrawable extends Drawable {

    private final Drawable drawable;
    private final int normalColor;
    private final int pressedColor;
    private final int disabledColor;

    public TintStateDrawable(Drawable drawable, int normalColor, int pressedColor, int disabledColor) {
        // mutate() keeps the colour filter from reaching other drawables loaded from the same
        // resource, which share constant state.
        this.drawable = drawable.mutate();
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        this.disabledColor = disabledColor;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean pressed = false;
        boolean enabled = false;
        for (int s : state) {
            if (s == android.R.attr.state_pressed) {
                pressed = true;
            } else if (s == android.R.attr.state_enabled) {
                enabled = true;
            }
        }
        // Disabled wins over pressed: a state without state_enabled gets disabledColor even when
        // state_pressed is in it. For example, {state_pressed, state_enabled} gives pressedColor.
        int color = !enabled ? disabledColor : pressed ? pressedColor : normalColor;
        if (color == 0) {
            drawable.clearColorFilter();
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        invalidateSelf();
        // Returns true on every state change, even when the colour stays the same.
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
