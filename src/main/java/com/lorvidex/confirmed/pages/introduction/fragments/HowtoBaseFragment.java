/*
 * Base for the how-to pager pages that paint a label over a picture and share one text container
 * height. initViews loads the drawable named by the image view's tag and copies it onto a new
 * bitmap. It lets the subclass draw on that copy through drawContent, then reports the container's
 * first laid out height to the adapter held by the holder. setHolder must run before that first
 * layout, or nothing is reported. setTextHeight later applies the common height chosen by the page
 * view.
 */
package com.lorvidex.confirmed.pages.introduction.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorvidex.sso_lib.R;

import common.BaseFragment;
import common.HowtoPagerAdapter;

public abstract class HowtoBaseFragment extends BaseFragment {

	@BindView(R.id.image)
    protected ImageView _image;

    @BindView(com.gpshopper.adidas.R.id.text_container)
    protected LinearLayout _textContainer;

    /**
     * Kept even before the views are bound, but only setTextHeight writes the layout params.
     */
    private int textHeight;
    protected PagerHolder holder;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    protected void initViews() {
        // Reports the laid out text height to the adapter once, keeping the largest one
        _textContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if(holder != null) {
                    int height = v.getHeight();
                    // Only raises the adapter's maximum, so the tallest page wins whatever order
                    // the pages lay out in.
                    if(height > HowtoPagerAdapter.getMaxHeight(holder.adapter)) {
                        HowtoPagerAdapter.setMaxHeight(holder.adapter, height);
                    }
                }
                // Removed after the first callback even when holder is null, so each initViews
                // reports at most once.
                _textContainer.removeOnLayoutChangeListener(this);
            }
        });

        // The image view's tag must hold a drawable resource name, which is looked up in this
        // app's package.
        int resId = getResources().getIdentifier((String) _image.getTag(), "drawable", getContext().getPackageName());
        Bitmap orig_bitmap = BitmapFactory.decodeResource(getResources(), resId);
        // A fresh ARGB_8888 copy is drawn on because a Canvas needs a mutable bitmap, and
        // decodeResource returns an immutable one by default.
        Bitmap new_bitmap = Bitmap.createBitmap(orig_bitmap.getWidth(), orig_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(new_bitmap);
        canvas.drawBitmap(orig_bitmap, 0, 0, null);
        drawContent(canvas);
        _image.setImageBitmap(new_bitmap);
    }

    protected abstract void drawContent(Canvas c);

    /**
     * Sets the container's layout height in pixels; before binding, only the field changes.
     */
    public final void setTextHeight(final int height) {
        textHeight = height;
        if(_textContainer != null) {
            ViewGroup.LayoutParams layoutParams = _textContainer.getLayoutParams();
            layoutParams.height = textHeight;
            _textContainer.setLayoutParams(layoutParams);
        }
    }

    public final void setHolder(final PagerHolder holder) {
        this.holder = holder;
    }

    /**
     * Steps down by 0.5 until the measured width fits maxWidth, leaving that size set on the
     * paint. The initial +0.5 makes the first pass test textSize itself: for 17f it tries 17,
     * 16.5, 16 and so on.
     */
    protected static float fitTextSize(Paint p, String s, float textSize, int maxWidth) {
        textSize += 0.5f;
        Rect textBounds = new Rect();
        do {
            textSize -= 0.5f;
            p.setTextSize(textSize);
            p.getTextBounds(s, 0, s.length(), textBounds);
        } while(textBounds.width() > maxWidth);
        return textSize;
    }

    /**
     * Gives fragments a reference to the adapter, through which they read and raise the shared
     * maximum height.
     */
    public static final class PagerHolder {
        public PagerHolder(HowtoPagerAdapter adapter) {
            this.adapter = adapter;
        }

        public HowtoPagerAdapter adapter;

        public PagerHolder() {
        }
    }
}
