/*
 * An EditText that works as a form field: it exposes its text as a string value, reports each edit
 * to a single change listener, and can switch into an error state. XML attributes pick a font by
 * enum index and an initial invalid flag. That flag adds a custom drawable state, so selector
 * backgrounds can restyle the field, and an optional TextView shows the message. The text watcher
 * is registered on window attach and removed on detach, so change callbacks fire only while the
 * view is attached.
 */
package temple.core.ui.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import common.FontLoader;
import o.FontType;
import common.ErrorDisplayable;
import common.FormInput;
import common.FormValue;
import common.OnChangeSource;
import com.lorvidex.confirmed.R;

public class CustomEditText extends EditText implements FormInput, ErrorDisplayable, OnChangeSource, FormValue {

    private static final String TAG = CustomEditText.class.getSimpleName();

    /**
     * Merged into the drawable state while the field is invalid.
     */
    private static final int[] INVALID_STATE_SET = {R.attr.state_invalid};

    private boolean invalid;

    private TextView errorView;

    private OnChangeListener changeListener;

    /**
     * TextWatcher for observing this control
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Fires for user edits and for programmatic setValue calls alike; with no listener
            // set, changes are dropped.
            if (changeListener != null)
                changeListener.onChanged(CustomEditText.this);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, final AttributeSet attrs) {
        // The layout editor preview skips the font loading and styled attributes.
        if (isInEditMode())
            return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText);
        // Index 0 means FontType.values()[0]; an index past the enum's length throws
        // ArrayIndexOutOfBoundsException.
        final int typefaceIndex = typedArray.getInt(R.styleable.CustomEditText_typeface, 0);
        Typeface tf = FontLoader.load(context, FontType.values()[typefaceIndex].getFileName());
        // If the font fails to load, the default typeface stays.
        if (tf != null) {
            setTypeface(tf);
        }
        invalid = typedArray.getBoolean(R.styleable.CustomEditText_invalid, false);
        typedArray.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only that exact value matches, so it replaces the attribute typeface.
        if (this.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            this.setTypeface(Typeface.DEFAULT);
            this.setTransformationMethod(new PasswordTransformationMethod());
        }
        // Paired with the removal in onDetachedFromWindow, so each attach cycle registers the
        // watcher once.
        addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(textWatcher);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // The extra slot holds state_invalid, which mergeDrawableStates writes into the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isInvalid()) {
            View.mergeDrawableStates(drawableState, INVALID_STATE_SET);
        }
        return drawableState;
    }

    public boolean isInvalid() {
        return invalid;
    }

    @Override
    public void showError() {
        showError(null);
    }

    @Override
    public void showError(String error) {
        invalid = true;
        // A null or empty message still marks the field invalid but leaves the error view as it
        // is, so showError() only restyles the field.
        if (!TextUtils.isEmpty(error) && errorView != null) {
            errorView.setText(error);
            errorView.setVisibility(View.VISIBLE);
        }
        // Reruns onCreateDrawableState so drawables pick up the new flag.
        refreshDrawableState();
    }

    @Override
    public void hideError() {
        invalid = false;
        if (errorView != null) {
            errorView.setText("");
            errorView.setVisibility(View.GONE);
        }
        refreshDrawableState();
    }

    @Override
    public Object getValue() {
        return getText().toString();
    }

    public void setValue(Object value) {
        // A non-String value throws ClassCastException.
        setText((String) value);
    }

    public void setErrorView(TextView errorView) {
        this.errorView = errorView;
    }


    @Override
    public void setOnChangeListener(OnChangeListener listener) {
        // Holds one listener; setting another replaces it, and null stops notifications.
        this.changeListener = listener;
    }
}
