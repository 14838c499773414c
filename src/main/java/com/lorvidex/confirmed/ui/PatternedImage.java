/*
 * Custom view that fills itself with a generated pattern bitmap, either the shared fullscreen
 * image or one built for its own size and attributes, optionally masked by a drawable. Rendering
 * starts from a one-shot global layout listener once the view has a nonzero size, or from draw if
 * nothing was rendered yet; results come back through a listener into setBitmap, which masks the
 * bitmap and invalidates so draw can copy it. _hash marks a render as started, and _isRendering
 * blocks layout-triggered restarts while one is pending.
 */
package com.lorvidex.confirmed.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.PatternedImageGenerator;

/**
 * View that draws a generated patterned image, optionally masked
 */
public class PatternedImage extends View {
    private static final String TAG = PatternedImage.class.getSimpleName();

    /**
     * Styled inputs to the generator; both take part in the hash and the generated image.
     */
    private int _baseColor, _screenAlpha;
    private int _srcX, _srcY;
    private Drawable _drawableMask;
    private boolean _useFullscreen, _anchorCenter;
    private boolean _autoRender;
    /**
     * _mask holds the last mask bitmap; once built it keeps masking enabled even if _drawableMask
     * is null.
     */
    private Bitmap _bitmap, _mask;
    /**
     * Region copied in draw, spanning from the origin to the view size recorded at render time.
     */
    private Rect _rect = new Rect();

    /**
     * Null until render gets past the zero-size check; draw treats null as a render still being
     * needed.
     */
    private String _hash;
    private boolean _isRendering;
    private boolean _hasBitmap;
    private boolean _debug;
    private Paint _paint = new Paint();

    public PatternedImage(Context context) {
        super(context);
        init(null);
    }

    public PatternedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PatternedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PatternedImage);
        _baseColor = ta.getColor(R.styleable.PatternedImage_baseColor, 0);
        _screenAlpha = ta.getInt(R.styleable.PatternedImage_screenAlpha, 0);
        _drawableMask = ta.getDrawable(R.styleable.PatternedImage_drawableMask);
        _srcX = ta.getInt(R.styleable.PatternedImage_srcX, 0);
        _srcY = ta.getInt(R.styleable.PatternedImage_srcY, 0);
        _anchorCenter = ta.getBoolean(R.styleable.PatternedImage_anchorCenter, false);
        _useFullscreen = ta.getBoolean(R.styleable.PatternedImage_useFullscreen, false);
        // Defaults to true, so the layout listener renders without any explicit call.
        _autoRender = ta.getBoolean(R.styleable.PatternedImage_autoRender, true);
        ta.recycle();
        // Registered here and removed after its first successful render or in onDestroy.
        getViewTreeObserver().addOnGlobalLayoutListener(_globalLayoutListener);
    }

    /**
     * Takes effect only on the next render; nothing is redrawn here.
     */
    public void setBaseColor (int color) {
        _baseColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (_hash == null) {
            render();
        }
        if (_hasBitmap) {
            // Same rectangle as source and destination, so the bitmap is copied unscaled into the
            // top-left area.
            canvas.drawBitmap(_bitmap, _rect, _rect, _paint);
        }
    }

    protected Bitmap addMask(Bitmap source, Paint targetPaint)
    {
        Paint paint = new Paint();
        // DST_IN keeps the already drawn pixels only where the mask is opaque, scaled by the
        // mask's alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        Bitmap dest;
        try
        {

            dest = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        catch(OutOfMemoryError e)
        {
            // Out of memory leaves the image unmasked rather than failing the render.
            return source;
        }

        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, 0.0f, 0.0f, targetPaint);
        if(_drawableMask != null)
        {
            // Drawables without an intrinsic size report a negative value, so the mask then spans
            // the whole source.
            int drawableWidth = _drawableMask.getIntrinsicWidth() >= 0 ? _drawableMask
                    .getIntrinsicWidth() : source.getWidth();
            int drawableHeight = _drawableMask.getIntrinsicHeight() >= 0 ? _drawableMask
                    .getIntrinsicHeight()
                    : source.getHeight();
            try
            {
                _mask = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                        Bitmap.Config.ARGB_8888);
            }
            catch(OutOfMemoryError outofmemoryerror)
            {
                return source;
            }
            Canvas maskCanvas = new Canvas(_mask);
            _drawableMask.setBounds(0, 0, drawableWidth, drawableHeight);
            _drawableMask.draw(maskCanvas);
        }
        canvas.drawBitmap(_mask, 0.0f, 0.0f, paint);

        return dest;
    }

    public void render () {
        // Returning before _hash is set lets draw call render again once the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        _rect.right = getWidth();
        _rect.bottom = getHeight();

        if (_useFullscreen) {
            // A non-null hash stops draw from starting another render.
            _hash = "";
            if (!isInEditMode()) {
                Bitmap bitmap = PatternedImageGenerator.getFullscreenImage(getContext());
                if (bitmap != null) {
                    setBitmap(bitmap);
                }
            }
        }
        else {
            _hash = PatternedImageGenerator.getHash(_screenAlpha, _baseColor, getWidth(), getHeight(), _srcX, _srcY, _anchorCenter);
            // Stays true until the generator's callback delivers the bitmap.
            _isRendering = true;
            PatternedImageGenerator.createPatternedImage(getContext(), _screenAlpha, _baseColor, getWidth(), getHeight(), _srcX, _srcY, _anchorCenter, new PatternedImageGenerator.RenderDoneListener() {

                @Override
                public void onRenderDone(Bitmap bitmap) {
                    if (_debug) Log.d(TAG, "RENDER DONE: " + bitmap);
                    _isRendering = false;
                    setBitmap(bitmap);
                }
            });
        }
    }

    private void setBitmap (Bitmap bitmap) {
        _hasBitmap = true;
        _bitmap = bitmap;

        if (_mask != null || _drawableMask != null)
        {
            _bitmap = addMask(_bitmap, _paint);
        }

        // Clears any background so only the drawn bitmap shows, and invalidate schedules the draw
        // that copies it.
        setBackgroundColor(Color.TRANSPARENT);
        invalidate();
    }

    private ViewTreeObserver.OnGlobalLayoutListener _globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (_debug) Log.d(TAG, "onGlobalLayout: " + PatternedImage.this);

            if (_isRendering) {
                if (_debug) Log.d(TAG, "    Already rendering.");
                return;
            }

            int width = PatternedImage.this.getWidth();
            int height = PatternedImage.this.getHeight();

            if (width == 0 || height == 0) {
                if (_debug) Log.e(TAG, "    getWidth() and getHeight() == 0");
                return;
            }

            if (!_autoRender) {
                if (_debug) Log.d(TAG, "    Autorender false.");
                return;
            }

            // Skips when the current bitmap already matches the view size.
            if (_hasBitmap && _rect.width() == width && _rect.height() == height) {
                if (_debug) Log.d(TAG, "    Autorender bitmap found.");
                return;
            }

            _rect.right = PatternedImage.this.getWidth();
            _rect.bottom = PatternedImage.this.getHeight();

            render();

            // Removed after the first render so later layout passes do not re-render.
            ViewTreeObserver obs = getViewTreeObserver();
            obs.removeOnGlobalLayoutListener(_globalLayoutListener);

            _globalLayoutListener = null;
        }
    };

    /**
     * Views have no onDestroy callback, so this runs only when called explicitly; it detaches the
     * layout listener if it was never removed.
     */
    public void onDestroy() {
        ViewTreeObserver obs = getViewTreeObserver();
        if (obs != null && obs.isAlive()) {
            if (_globalLayoutListener != null) {
                obs.removeOnGlobalLayoutListener(_globalLayoutListener);
            }
        }
        _globalLayoutListener = null;
    }

    @Override
    public String toString() {
        return "PatternedImage{" +
                "width=" + getWidth() +
                ", height=" + getHeight() +
                ", _srcX=" + _srcX +
                ", _srcY=" + _srcY +
                ", _hash=" + _hash +
                ", _hasBitmap=" + _hasBitmap +
                '}';
    }
}
