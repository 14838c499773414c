/*
 * Checks that CaptchaImageView sizes itself to its bitmap's shape and maps a completed tap to a
 * cell index from 0 to 8. A tap is a down then an up at one point, and the index is reported
 * through the hit listener. A point outside the captcha square reports nothing. Each test gets a
 * fresh, laid-out view and an empty hits list from setUp.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The countdown's captcha: a tap is mapped to one of the nine cells of the captcha square.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptchaImageViewTest {

    private CaptchaImageView view;
    private final List<Integer> hits = new ArrayList<>();

    @Before
    public void setUp() {
        view = new CaptchaImageView(RuntimeEnvironment.getApplication());
        view.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        // A 1080 px square image shown 540 px wide: the captcha square is 232 px at (25, 50).
        view.setImageBitmap(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888));
        // Width is fixed at 540 px and height is left unspecified, so the view chooses its own
        // height; with a square bitmap the first test expects 540.
        view.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Every reported index is appended in arrival order, so a test can compare the whole
        // sequence at once.
        view.setHitListener(hits::add);
    }

    private void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theViewKeepsTheImageAspectRatio() {
        assertEquals(540, view.getMeasuredHeight());
    }

    @Test
    public void aTapReportsTheCellItHitsInRowOrder() {
        // The 232 px square starts at (25, 50), so its cells are about 77 px wide. (141, 166) is
        // 116 px into the square both ways: row 1, column 1, so the expected 4 is 1 * 3 + 1. (40,
        // 270) gives row 2, column 0, index 6. (250, 60) gives row 0, column 2, index 2.
        tap(141, 166); // middle of the square
        tap(40, 270);  // bottom left
        tap(250, 60);  // top right
        assertEquals(java.util.Arrays.asList(4, 6, 2), hits);
    }

    @Test
    public void aTapOutsideTheSquareReportsNothing() {
        // (10, 10) lies left of and above the square; (500, 500) is 475 px past its left edge,
        // well beyond its 232 px width.
        tap(10, 10);
        tap(500, 500);
        assertEquals(0, hits.size());
    }
}
