/*
 * Text view that fills its text from the language lookup and shrinks its style step by step when
 * the text no longer fits. It records its current style resource, a minimum style and an optional
 * line limit from XML. On each size change, if a word is wider than the view or the text exceeds
 * the line limit, it moves to the next smaller text appearance and rereads that style. Minimum
 * style, line limit and content id are kept from their first read, so later style switches do not
 * change them.
 */
package com.lorvidex.confirmed.ui.multilanguage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.StyleUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import common.FontLoader;
import o.FontType;
import android.support.v4.widget.TextViewCompat;

public class MultiLanguageTextView extends TextView {
    private static final String TAG = MultiLanguageTextView.class.getSimpleName();

    private String _contentId;
    private int _minStyleId;
    private int _maxLines;
    private int _typefaceOrdinal;
    private int _currentStyleId;
    private int _marginTop;
    private boolean _updatedStyle;

    public MultiLanguageTextView(Context context) {
        super(context);
    }

    public MultiLanguageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs);
    }

    public MultiLanguageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
    }

    protected void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultiLanguageTextView);
        // The style resource from the element's style attribute, or 0 when none is given; it is
        // the default minimum style.
        _currentStyleId = attrs.getStyleAttribute();
        setAttributes(typedArray);
        typedArray.recycle();
    }

    /**
     * Applies a style by resource id: first its text appearance, then the shared attributes, then
     * its layout_marginTop.
     */
    protected void parseAttributes(int styleId) {
        _currentStyleId = styleId;

        TypedArray typedArray = getContext().obtainStyledAttributes(_currentStyleId, R.styleable.MultiLanguageTextView);
        int textAppearance = typedArray.getResourceId(R.styleable.MultiLanguageTextView_android_textAppearance, 0);
        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(this, textAppearance);
        }
        setAttributes(typedArray);
        typedArray.recycle();

        typedArray = getContext().obtainStyledAttributes(_currentStyleId, new int[]{android.R.attr.layout_marginTop});
        int margin = typedArray.getDimensionPixelSize(0, 0);
        setMarginTop(margin);
        typedArray.recycle();
    }

    protected void setAttributes(TypedArray typedArray) {
        _typefaceOrdinal = typedArray.getInt(R.styleable.MultiLanguageTextView_typeface, 0);

        // Read only while still 0. Without a minStyle attribute, the minimum equals the current
        // style, which turns shrinking off.
        if (_minStyleId == 0) {
            _minStyleId = typedArray.getResourceId(R.styleable.MultiLanguageTextView_minStyle, _currentStyleId);
        }
        if (_maxLines == 0) {
            // The default of -1 disables the line check in hasTooManyLines.
            _maxLines = typedArray.getInt(R.styleable.MultiLanguageTextView_autoMaxLines, -1);
        }

        if (!isInEditMode() && _contentId == null) {
            _contentId = typedArray.getNonResourceString(R.styleable.MultiLanguageTextView_contentId);
        }
        updateTypeface();
        updateText();
    }

    private void updateTypeface() {
        if (!isInEditMode()) {
            if (_typefaceOrdinal < FontType.values().length) {
                FontType font = FontType.values()[_typefaceOrdinal];
                Typeface typeface = FontLoader.load(getContext(), font.getFileName());
                if (typeface != null) {
                    setTypeface(typeface);
                }
            }
        } else {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(null);
            textPaint.setTextSize(getTextSize());
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        updateTypeface();
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        updateTypeface();
    }

    public void setMarginTop(int margin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Requires MarginLayoutParams to be set already. Only a negative top margin is
        // overwritten; a margin of zero or more is left alone.
        if ((layoutParams.topMargin < 0)) {
            layoutParams.topMargin = margin;
            setLayoutParams(layoutParams);
        }
    }

    public void updateText() {
        if (_contentId != null) {
            String str = LanguageManager.getStringById(_contentId);
            if (str != null) {
                setText(str);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stops once the current style equals the minimum. Otherwise each size change that
        // overflows steps down one style; -1 from StyleUtils means there is no smaller one.
        if (_minStyleId == 0 || _currentStyleId == _minStyleId) return;
        if (hasTooLongWords() || hasTooManyLines()) {
            // Step down to the next smaller text appearance
            int newStyle = StyleUtils.getNextTextAppearanceId(_currentStyleId);
            if (newStyle == -1) return;
            parseAttributes(newStyle);
        }
    }

    private boolean hasTooLongWords() {
        // Words are split on single spaces and measured with the current paint. The widest bound
        // is converted to dp, padded by 2 dp and converted back; if the conversion uses density 2,
        // a 100 px word gives 50 dp, then 52 dp, then 104 px, so a 103 px wide view counts as too
        // narrow.
        String[] words = getText().toString().split(" ");
        int width = 0;
        Paint paint = getPaint();
        Rect rect = new Rect();
        for (String word : words) {
            paint.getTextBounds(word, 0, word.length(), rect);
            width = Math.max(width, rect.width());
        }

        int maxWidth = ResUtils.dpToPx(ResUtils.pxToDp(width) + 2);

        return (getWidth() < maxWidth);
    }

    private boolean hasTooManyLines() {
        // With _maxLines at 2 and three laid-out lines, this returns true.
        return (_maxLines > 0 && getLineCount() > _maxLines);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When the flag is set, one extra layout pass is requested after drawing, and the flag is
        // cleared so it does not repeat every frame.
        if (_updatedStyle) {
            requestLayout();
            _updatedStyle = false;
        }
    }
}
