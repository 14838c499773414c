/*
 * Draws an image with a localized title and subtitle painted over it in white. The constructors
 * that receive attributes read two text keys, resolve them through LanguageManager and prepare a
 * bold paint and a regular paint. The first draw with a non-zero width grows each label's text
 * size until it fills a fixed fraction of that width, and later draws keep that size. The
 * context-only constructor skips all of this, so such an instance draws only the image.
 */
package com.lorvidex.confirmed.ui.multilanguage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorvidex.confirmed.R;
import o.FontType;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class TapNowButton extends ImageView {

    private String titleText;
    private String subtitleText;
    private String titleLabel;
    private String subtitleLabel;

    private Paint titlePaint;
    private Paint subtitlePaint;

    private Rect titleBounds;
    private Rect subtitleBounds;

    private boolean textMeasured;

    // Constructors

    public TapNowButton(Context context) {

        super(context);
    }

    public TapNowButton(Context context, AttributeSet attrs) {

        super(context, attrs);

        initialize(context, attrs);
    }

    public TapNowButton(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        initialize(context, attrs);
    }

    // Public Methods

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);

        // textMeasured makes the fit run only once, so a later change in width keeps the earlier
        // text sizes.
        if (!textMeasured && titleLabel != null) {
            int width = getWidth();
            if (width != 0) {
                // The title is fitted to half the width and the subtitle to 39% of it. A 400 px
                // wide view gives targets of 200 px and 156 px.
                fitTextSize(titlePaint, titleBounds, titleLabel, width / 2);
                if (subtitleLabel != null) {
                    fitTextSize(subtitlePaint, subtitleBounds, subtitleLabel, (int) (width * 0.39));
                }
                textMeasured = true;
            }
        }

        // The subtitle is drawn only when its label is resolved as well.
        if (titleLabel != null) {
            // The title starts a quarter of the way across, with its baseline below the vertical
            // centre by 80% of its measured height. In a 400x200 view with 30 px text height, that
            // gives x = 100 and y = 100 + 24 = 124.
            canvas.drawText(titleLabel, getWidth()  / 4, getHeight() / 2 + (int) (titleBounds.height() * 0.8), titlePaint);
            if (subtitleLabel != null) {
                // The subtitle sits at fixed proportions of the view: 31% across and 46.5% down,
                // which is above the title's baseline.
                canvas.drawText(subtitleLabel, (int) (getWidth() * 0.31), (int)(getHeight() * 0.465), subtitlePaint);
            }
        }
    }

    // Private Methods

    private void initialize(Context context, AttributeSet attrs) {

        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TapNowButton);

            titleText = a.getNonResourceString(R.styleable.TapNowButton_titleText);
            subtitleText = a.getNonResourceString(R.styleable.TapNowButton_subtitleText);

            // Labels are resolved only here, during construction.
            resolveLabels();

            a.recycle();
        }

        // Paints are created even in edit mode, but there the labels stay null, so draw paints no
        // text.
        titlePaint = new Paint();
        titlePaint.setTypeface(Typeface.createFromAsset(context.getAssets(), FontType.ADINEUE_BOLD.getFileName()));
        titlePaint.setColor(Color.WHITE);
        titlePaint.setAntiAlias(true);

        subtitlePaint = new Paint();
        subtitlePaint.setTypeface(Typeface.createFromAsset(context.getAssets(), FontType.ADINEUE_REGULAR.getFileName()));
        subtitlePaint.setColor(Color.WHITE);
        subtitlePaint.setAntiAlias(true);

        titleBounds = new Rect();
        subtitleBounds = new Rect();
    }

    private void resolveLabels() {

        // A null lookup leaves the label null, and that text is then not drawn.
        String title = LanguageManager.getStringById(titleText);
        if (title != null) {
            titleLabel = title;
        }
        String subtitle = LanguageManager.getStringById(subtitleText);
        if (subtitle != null) {
            subtitleLabel = subtitle;
        }
    }

    /**
     * Grows the size in 0.5 steps until the text measures at least width, then steps back once,
     * giving the largest half-step size narrower than width. It also refreshes bounds, so the
     * caller reads the final height. For example, if 24.5 measures 198 px and 25.0 measures 203 px
     * against a width of 200, the result is 24.5.
     */
    private static void fitTextSize(Paint paint, Rect bounds, String text, int width) {

        // An empty string measures zero wide, so without this return the loop would never end for
        // a positive width.
        if (text.isEmpty()) {
            return;
        }
        float size = 0;
        do {
            size += 0.5;
            paint.setTextSize(size);
            paint.getTextBounds(text, 0, text.length(), bounds);
        } while (bounds.width() < width);

        paint.setTextSize(size - 0.5f);
        paint.getTextBounds(text, 0, text.length(), bounds);
    }
}
