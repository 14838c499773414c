/*
 * Draws a filled circle bullet in the leading margin on the first line of a span and reserves room
 * for the bullet plus a gap. The bullet sits midway between the line's top and baseline, on the
 * side given by the text direction.
 */
package com.lorvidex.confirmed.ui.common;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public class CircleBulletSpan implements LeadingMarginSpan {
    /**
     * This path is shared by every instance and built once, on the first hardware-accelerated
     * draw, so its radius comes from the instance that draws first.
     */
    private static Path circlePath = null;
    private final int margin;
    private final int radius;
    private final boolean useColor;
    private final int color;

    public CircleBulletSpan() {
        this.margin = 2;
        this.radius = 4;
        this.useColor = false;
        this.color = 0;
    }

    public CircleBulletSpan(int margin) {
        this.margin = margin;
        this.radius = 4;
        this.useColor = false;
        this.color = 0;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // With the defaults, 2 * 4 + 2 gives a 10-pixel margin.
        return 2 * this.radius + this.margin;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout l) {
        // Only the line where this span starts gets a bullet; later lines of a wrapped paragraph
        // keep the indent but show no mark.
        if(((Spanned)text).getSpanStart(this) == start) {
            // The style, and the colour when used, are restored at the end because this Paint is
            // shared with the rest of the text drawing.
            Paint.Style style = p.getStyle();
            int oldcolor = 0;
            if(this.useColor) {
                oldcolor = p.getColor();
                p.setColor(this.color);
            }

            p.setStyle(Paint.Style.FILL);
            if(c.isHardwareAccelerated()) {
                // The bullet is drawn as a cached path when hardware acceleration is on
                if(circlePath == null) {
                    circlePath = new Path();
                    circlePath.addCircle(0.0F, 0.0F, 1.2F * (float)this.radius, Path.Direction.CW);
                }

                c.save();
                // Save and restore undo this translation. For radius 4, the centre lies 5.8 pixels
                // from x in the direction dir.
                c.translate((float)(x + dir * (this.radius * 1.2F + 1.0F)), (float)(top + baseline) / 2.0F);
                c.drawPath(circlePath, p);
                c.restore();
            } else {
                // The software path draws radius 4 centred 5 pixels from x, slightly smaller than
                // the 4.8 radius of the cached path.
                c.drawCircle((float)(dir * (this.radius + 1) + x), (float)(top + baseline) / 2.0F, (float)this.radius, p);
            }

            if(this.useColor) {
                p.setColor(oldcolor);
            }

            p.setStyle(style);
        }

    }
}
