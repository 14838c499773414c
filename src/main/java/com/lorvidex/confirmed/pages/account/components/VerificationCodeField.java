/*
 * A four-box entry widget for a verification code. Construction inflates the layout, binds the
 * views, then wires each box's edit text with touch, text-change and key listeners that move focus
 * between boxes. getValue joins the boxes' texts in order, and error calls fan out to every box
 * plus a shared message label. onDestroy detaches the listeners, relying on _fields and
 * _textWatchers being filled in the same order by setupFields.
 */
package com.lorvidex.confirmed.pages.account.components;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.form.InputField;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageEditText;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

import java.util.ArrayList;
import java.util.List;

import common.ErrorDisplayable;
import common.FormInput;
import common.FormValue;
import common.OnChangeSource;

/**
 * Verification Code Field
 */
public class VerificationCodeField extends LinearLayout implements FormInput, ErrorDisplayable, OnChangeSource, FormValue {

    private static final String TAG = VerificationCodeField.class.getSimpleName();

    @BindView(R.id.char1_field)
    protected InputField _char1Field;

    @BindView(R.id.char2_field)
    protected InputField _char2Field;

    @BindView(R.id.char3_field)
    protected InputField _char3Field;

    @BindView(R.id.char4_field)
    protected InputField _char4Field;

    @BindView(R.id.error_code_text)
    protected MultiLanguageTextView _errorText;

    /**
     * Boxes in on-screen order, index 0 first; focus moves and the joined value both follow this
     * order.
     */
    private                  ArrayList<InputField>   _fields;
    private                  OnChangeListener        _listener;
    /**
     * Holds one watcher per box at the same index as its box in _fields, so onDestroy can find
     * each one by position.
     */
    private                  List<TextWatcher>       _textWatchers  = new ArrayList<>();

    /**
     * VerificationCodeField constructor
     * @param context {@link Context}
     */
    public VerificationCodeField(final Context context) {
        super(context);
        init();
    }

    /**
     * VerificationCodeField constructor
     * @param context {@link Context}
     * @param attrs {@link AttributeSet}
     */
    public VerificationCodeField(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * VerificationCodeField constructor
     * @param context {@link Context}
     * @param attrs {@link AttributeSet}
     * @param defStyle default style attribute
     */
    public VerificationCodeField(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Common initialization for the view layout
     */
    private void init() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.component_verification_codefield, this);
        // Binding must run before setupFields and the null check below, since both read the bound
        // views.
        ButterKnife.bind(this);
        setupFields();

        if (_errorText != null) {
            _errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Setups validation character fields.
     */
    private void setupFields() {
        // add char fields to the array
        _fields = new ArrayList<>();
        // The loop builds the ids char1_field to char4_field by name, so the layout must hold
        // exactly these ids; a missing one would leave inputField null and fail on the next line.
        int fieldNumbers = 4;
        for ( int i = 1; i <= fieldNumbers; i++ ) {
            final int fieldId = getResources().getIdentifier("char" + i + "_field", "id", getContext().getPackageName());
            final InputField inputField = (InputField) findViewById(fieldId);
            _fields.add(inputField);

            MultiLanguageEditText editText = inputField.getEditText();
            // Selecting all on focus means typing into a filled box replaces its character instead
            // of adding a second one.
            editText.setSelectAllOnFocus(true);

            editText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final EditText editText = (EditText) v;

                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            || event.getAction() == MotionEvent.ACTION_MOVE
                            || event.getAction() == MotionEvent.ACTION_UP) {
                        // When an error shows and the joined value has four characters, any touch
                        // empties all boxes and restarts at the first; returning true consumes the
                        // touch so it cannot move focus elsewhere.
                        if (hasError() && ((String) getValue()).length() == fieldNumbers) {
                            clear();
                            selectEditText(_fields.get(0).getEditText());
                            return true;
                        } else {
                            selectEditText(editText);
                        }
                    }
                    return false;
                }
            });

            // set listener for text change
            TextWatcher textWatcher = new TextWatcher() {
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { }
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                    // The index is looked up at event time, so the watcher needs no captured
                    // position.
                    int index = _fields.indexOf(inputField);
                    // count 0 means text was removed, which steps back one box; count 1 means one
                    // character was typed, which steps forward. For example, typing "7" into box 2
                    // (index 1) moves focus to box 3; the first and last boxes stop at the ends,
                    // and a multi-character paste moves nowhere.
                    if(count == 0 && index > 0) {
                        selectEditText(_fields.get(index - 1).getEditText());
                    } else if(count == 1 && index < _fields.size() - 1) {
                        selectEditText(_fields.get(index + 1).getEditText());
                    }
                }
                // Fires after every edit, so the listener sees each single-character change, not
                // only a complete code.
                public void afterTextChanged(final Editable s) {
                    if (_listener != null) {
                        _listener.onChanged(VerificationCodeField.this);
                    }
                }
            };
            editText.addTextChangedListener(textWatcher);
            _textWatchers.add(textWatcher);

            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Delete on an already empty box changes no text, so the watcher never sees
                    // it; this listener steps back instead. Returning false lets the key event
                    // carry on as usual.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if(inputField.getEditText().length() == 0) {
                            int index = _fields.indexOf(inputField);
                            if (index > 0) {
                                selectEditText(_fields.get(index - 1).getEditText());
                            }
                        }
                    }
                    return false;
                }
            });

            // focus on first edit text
            if (i == 1) {
                inputField.setFocus();
            }
        }
    }

    /**
     * Sets the cursor to an editText.
     * @param editText edit text
     */
    private void selectEditText(EditText editText) {
        // Clearing every box first keeps just one box focused after the request below.
        for (InputField field : _fields) {
            field.getEditText().clearFocus();
        }
        editText.requestFocus();
        editText.selectAll();
    }

    public boolean hasError() {
        // Only the first box is checked; showError and hideError always set all boxes together.
        return _char1Field.hasError();
    }

    @Override
    public void showError() {
        showError(null);
    }

    @Override
    public void showError(final String message) {
        for (InputField field : _fields) {
            field.showError();
        }
        // The label appears only for a non-empty message, so showError() with no message marks the
        // boxes alone.
        if (!TextUtils.isEmpty(message) && _errorText != null) {
            _errorText.setText(message);
            _errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideError() {
        for (InputField field : _fields) {
            field.hideError();
        }
        if (_errorText != null) {
            _errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnChangeListener(final OnChangeListener listener) {
        // Attaching a listener also resets any shown error.
        hideError();
        _listener = listener;
    }

    @Override
    public Object getValue() {
        // Texts join in box order; boxes holding "1", "2", "" and "4" give "124".
        String value = "";
        for (InputField field : _fields) {
            value += field.getText();
        }
        return value;
    }

    public void setValue(Object value) {
        // not used
    }

    public void clear() {
        for (InputField field : _fields) {
            field.setText("");
            field.hideError();
            field.clearFocus();
        }
        // After the reset, input restarts at the first box.
        _fields.get(0).setFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (InputField field : _fields) {
            field.setEnabled(enabled);
        }
    }

    /**
     * Releases the listeners and unbinds the UI components
     */
    public void onDestroy() {
        _listener = null;
        for (InputField field : _fields) {
            EditText editText = field.getEditText();
            editText.setOnTouchListener(null);
            // The watcher is found by the box's index, which matches because both lists were
            // filled in the same loop pass.
            editText.removeTextChangedListener(_textWatchers.get(_fields.indexOf(field)));
            editText.setOnKeyListener(null);
        }
        // Releasing the bindings comes after the listeners are removed, since the loop still reads
        // every box's edit text.
        ViewBinderBase.release(this);
    }
}
