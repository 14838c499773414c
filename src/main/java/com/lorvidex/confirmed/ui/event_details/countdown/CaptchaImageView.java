/*
 * Shows a captcha image and maps taps on it to one of nine cells in a 3x3 grid. The grid's
 * position is set in image pixels by captchaBounds. onLayout scales that area to view pixels using
 * the drawable's intrinsic size. onTouchEvent hit-tests each press against the scaled rects and
 * reports the cell to the HitListener. setImageBitmap records the bitmap's aspect ratio, so
 * onMeasure can make the height follow the width.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class CaptchaImageView extends android.support.v7.widget.AppCompatImageView {

    public interface HitListener {
        void onCellHit(int cellNumber);
    }

    /**
     * Grid area in the image's own pixels: a 465 by 465 square whose top-left corner is at (50,
     * 100).
     */
    private static final Rect captchaBounds = new Rect(50, 100, 50 + 465, 100 + 465);

    /**
     * Nine cell rects in row-major order, with index 0 at the top-left and 8 at the bottom-right.
     * The index is the cell number reported to the listener.
     */
    private final List<Rect> cellRects = new ArrayList<>();
    private final Point touchPoint = new Point();
    private final Rect captchaRect = new Rect();
    private boolean touching;

    private boolean inCaptcha;
    private int selectedCell;

    private HitListener hitListener;
    private double aspectRatio = 0;

    public CaptchaImageView(Context context) {
        super(context);
        initCells();
    }

    public CaptchaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCells();
    }

    public CaptchaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCells();
    }

    private void initCells() {
        for (int i = 0; i < 9; ++i) {
            cellRects.add(new Rect());
        }
    }

    @Override
    public void setImageBitmap(Bitmap bit) {
        // Width divided by height: a 600x900 bitmap gives about 0.667.
        aspectRatio = bit.getWidth() / (double) bit.getHeight();
        super.setImageBitmap(bit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and up actions are consumed. Returning true for the down action keeps the rest
        // of the gesture coming to this view.
        boolean handled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.onTouchDown((int) event.getX(), (int) event.getY());
                break;
            case MotionEvent.ACTION_UP:
                this.onTouchUp();
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    private void onTouchUp() {
        touching = false;
        invalidate();
    }

    private void onTouchDown(int x, int y) {
        this.hitTest(x, y);

        touching = true;
        touchPoint.set(x, y);

        invalidate();
    }

    private void hitTest(int x, int y) {
        // A press outside the grid area reports nothing. Inside it, the listener is called even
        // when no cell matches, and then it receives -1.
        inCaptcha = captchaRect.contains(x, y);
        if (inCaptcha) {
            int hitCell = -1;
            for (int i = 0; i < cellRects.size(); i++) {
                if (cellRects.get(i).contains(x, y)) {
                    hitCell = i;
                    break;
                }
            }

            if (hitCell > -1)
                selectedCell = hitCell;

            if (hitListener != null)
                hitListener.onCellHit(hitCell);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // widthScale is image pixels per view pixel, and imageStart is the top offset of the
            // image when it is centred at full view width. Example: a 1000x2000 image in a
            // 500x1200 view gives widthScale 2 and imageStart (1200 - 1000) / 2 = 100. The grid
            // then spans left 25 to right 257 and top 150 to bottom 382.
            int imageWidth = drawable.getIntrinsicWidth();
            float imageAspectRatio = imageWidth / (float) drawable.getIntrinsicHeight();
            float widthScale = imageWidth / (float) getWidth();
            float imageStart = (float) (getHeight() - getWidth() / imageAspectRatio) / 2.0f;

            captchaRect.left = (int) (captchaBounds.left / widthScale);
            captchaRect.right = captchaRect.left + (int) (captchaBounds.width() / widthScale);
            captchaRect.top = (int) (imageStart + captchaBounds.top / widthScale);
            captchaRect.bottom = captchaRect.top + (int) (captchaBounds.height() / widthScale);

            // Cell sizes are kept as floats, and each edge is truncated to an int on its own. In
            // the example above a cell is 77.5 view pixels wide, so edges can be a pixel off from
            // the outer rect.
            float cellWidth = captchaBounds.width() / widthScale / 3;
            float cellHeight = captchaBounds.height() / widthScale / 3;

            int cell = 0;
            // Rows are the outer loop and columns the inner one, which gives the row-major cell
            // numbering.
            for (int y = 0; y < 3; y++) {
                float cellTop = captchaRect.top + y * cellHeight;
                for (int x = 0; x < 3; x++) {
                    float cellLeft = captchaRect.left + x * cellWidth;

                    Rect cellRect = cellRects.get(cell++);
                    cellRect.left = (int) cellLeft;
                    cellRect.top = (int) cellTop;
                    cellRect.right = (int) (cellLeft + cellWidth);
                    cellRect.bottom = (int) (cellTop + cellHeight);
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Once an aspect ratio is known, the height is forced to width / ratio. For example, width 600
     * and ratio 0.5 give an exact height of 1200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setHitListener(HitListener hitListener) {
        this.hitListener = hitListener;
    }
}
