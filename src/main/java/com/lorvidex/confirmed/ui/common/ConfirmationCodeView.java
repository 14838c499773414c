package com.lorvidex.confirmed.ui.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.ui.common.validation.CodeEntry;

/**
 * Entry of a four-digit confirmation code, one field a digit. Focus moves on as digits are typed
 * and back on delete; the listener gets the code once every field holds a digit.
 */
public class ConfirmationCodeView extends LinearLayout {

    private static final int CODE_LENGTH = 4;

    private final EditText[] fields = new EditText[CODE_LENGTH];
    private Listener listener;

    public ConfirmationCodeView(Context context) {
        this(context, null);
    }

    public ConfirmationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            EditText field = new EditText(context);
            field.setInputType(InputType.TYPE_CLASS_NUMBER);
            field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            field.setGravity(Gravity.CENTER);
            field.addTextChangedListener(new CodeEntry(CodeEntryCallback.create(this, i)));
            field.setOnKeyListener(ConfirmationKeyListener.create(this, i));
            addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            fields[i] = field;
        }
    }

    public void setConfirmationListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empties every field and puts the focus on the first.
     */
    public void reset() {
        for (EditText field : fields) {
            field.setText("");
        }
        fields[0].requestFocus();
    }

    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText field : fields) {
            code.append(field.getText());
        }
        return code.toString();
    }

    void onCodeTextChanged(int position, String text) {
        if (text.length() == 1 && position < CODE_LENGTH - 1) {
            fields[position + 1].requestFocus();
        }
        String code = getCode();
        if (code.length() == CODE_LENGTH && listener != null) {
            listener.onCodeEntered(code);
        }
    }

    /**
     * Delete in an empty field clears the one before and moves the focus there.
     */
    boolean onCodeKey(int position, View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && fields[position].length() == 0 && position > 0) {
            fields[position - 1].setText("");
            fields[position - 1].requestFocus();
            return true;
        }
        return false;
    }

    public interface Listener {
        void onCodeEntered(String code);
    }
}
