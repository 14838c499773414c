/*
 * Draws a stroked rectangle inset so that the whole border lies inside the drawable's bounds. Its
 * colour, alpha and colour filter can be changed, and each change redraws the border.
 */
package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Background that draws a one-pixel-per-dp border of a settable colour around the bounds.
 */
public class BorderDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderDrawable(Context context, int borderColor) {
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width equals the screen density, so 1 dp: for example 2 px at density 2.0.
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        paint.setColor(borderColor);
    }

    public void setBorderColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public int getBorderColor() {
        return paint.getColor();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke is centred on the rectangle's edge, so it is inset by half its width: with
        // width 2, bounds 0..100 draw 1..99, and the stroke covers 0..100.
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRect(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the border is painted, so the area inside it stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
