/*
 * Edit text that serves as a form field: it exposes its text as a string value, keeps an error
 * flag and notifies one change listener on every edit. The custom font comes from a typeface
 * ordinal read from XML and is reapplied after text appearance changes. Password fields switch
 * back to the default typeface when attached. The text watcher exists only while the view is
 * attached to a window.
 */
package com.lorvidex.confirmed.ui.multilanguage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorvidex.confirmed.R;

import common.ErrorDisplayable;
import common.FontLoader;
import o.FontType;
import common.FormInput;
import common.FormValue;
import common.OnChangeSource;

public class MultiLanguageEditText extends EditText implements FormInput, ErrorDisplayable, OnChangeSource, FormValue {

    private static final String TAG = MultiLanguageEditText.class.getSimpleName();

    /**
     * Created on each attach and removed on detach, so re-attaching never stacks duplicate
     * watchers.
     */
    private TextWatcher _textWatcher;
    private OnChangeSource.OnChangeListener _listener;

    private boolean _hasError;
    private int _typefaceOrdinal;
    private int _currentStyleId;

    public MultiLanguageEditText(Context context) {
        super(context);
        init();
    }

    public MultiLanguageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        parseAttributes(attrs);
    }

    public MultiLanguageEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        parseAttributes(attrs);
    }

    /**
     * Empty hook that runs before attributes are parsed; subclasses can override it.
     */
    protected void init() {}

    protected void parseAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultiLanguageEditText);
        setAttributes(typedArray);
        typedArray.recycle();
    }

    /**
     * Reads the typeface ordinal, default 0, and the textAppearance resource id, default -1, then
     * applies the font at once. The caller owns and recycles the array.
     */
    public void setAttributes(TypedArray typedArray) {
        _typefaceOrdinal = typedArray.getInt(R.styleable.MultiLanguageEditText_typeface, 0);
        _currentStyleId = typedArray.getResourceId(R.styleable.MultiLanguageEditText_android_textAppearance, -1);
        updateTypeface();
    }

    private void updateTypeface() {
        if (!isInEditMode()) {
            // An out-of-range ordinal or a font that fails to load leaves the typeface unchanged.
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Only the exact text-password input type matches. It gets the default typeface and an
        // explicit password transformation, so the field masks its characters.
        if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            setTypeface(Typeface.DEFAULT);
            setTransformationMethod(new PasswordTransformationMethod());
        }

        _textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character change, including programmatic setText, and passes this
                // view as the source.
                if (_listener != null) {
                    _listener.onChanged(MultiLanguageEditText.this);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        addTextChangedListener(_textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(_textWatcher);
    }

    @Override
    public void setOnChangeListener(OnChangeListener listener) {
        _listener = listener;
    }

    /**
     * Reflects the last showError or hideError call; both showError overloads set it the same way.
     */
    public boolean hasError() {
        return _hasError;
    }

    @Override
    public void showError() {
        _hasError = true;
    }

    @Override
    public void showError(String errorMessage) {
        _hasError = true;
    }

    @Override
    public void hideError() {
        _hasError = false;
    }

    @Override
    public Object getValue() {
        return getText().toString();
    }

    /**
     * The value must be a String or null; any other type throws ClassCastException.
     */
    public void setValue(Object value) {
        setText((String) value);
    }
}
