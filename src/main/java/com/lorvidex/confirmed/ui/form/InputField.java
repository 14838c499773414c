/*
 * Builds a form text field from an inflated layout that holds an edit text, an error label and an
 * underline, and exposes it through the form interfaces for value, error display and change
 * events. Construction inflates and binds the children, then applies XML attributes and loads the
 * localized hint and error text by string id. Focus changes, showError, hideError and clearFocus
 * keep the underline color in step: red while in error, black when focused, light grey otherwise.
 * Each text edit is forwarded to the single registered change listener.
 */
package com.lorvidex.confirmed.ui.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageEditText;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.util.KeyboardUtils;
import com.lorvidex.confirmed.utils.ResUtils;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import common.ErrorDisplayable;
import common.FormInput;
import common.FormValue;
import common.OnChangeSource;

/**
 * Input field component with error text support. For internationalization the string-ids
 * are used instead of hardcoded strings, set through the "tagText" (hint) and "tagError" (error) attributes.
 */
public class InputField extends LinearLayout implements FormInput, ErrorDisplayable, OnChangeSource, FormValue
{
    private static final String TAG = InputField.class.getSimpleName();

    /**
     * Bound by ButterKnife in init from the inflated component layout; only the edit text and
     * error text are null-checked there.
     */
    @BindView(R.id.edit_text) protected MultiLanguageEditText _editText;
    @BindView(R.id.error_text) protected MultiLanguageTextView _errorText;
    @BindView(R.id.underline) protected View _underline;

    /**
     * String ids looked up through LanguageManager in updateText; they stay null when the field is
     * built without attributes or in the layout editor.
     */
    private String _hintContentId;
    private String _errorContentId;
    /**
     * Only one listener is kept; setting another replaces it, and null turns change events off.
     */
    private OnChangeListener _listener;

	public InputField(Context context)
	{
		super(context);
        init();
	}

	public InputField(Context context, AttributeSet attrs)
	{
		super(context, attrs);
        // init must run before parseAttributes, which writes to the bound edit text.
        init();
		parseAttributes(attrs);
	}

	public InputField(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
        init();
		parseAttributes(attrs);
	}

    /**
	 * Initializes the ButterKnife bindings and the EditText listeners
	 */
	protected void init()
	{
        // Inflating with this as the parent attaches the layout's children to this field and
        // returns the field itself as rootView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.component_inputfield, this);
        ButterKnife.bind(this);

        if(_editText != null)
		{
            _editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(_editText.hasError())
                    {
                        // Field already in error state, skip any focus updates.
                        return;
                    }
                    _underline.setBackgroundColor(ResUtils.getColor(getResources(), hasFocus ? R.color.black:R.color.grey_light));
                }
            });
			_editText.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
                    // Trigger change listener
                    if(_listener != null)
                    {
                        // Runs after each text change, including those made through setText, and
                        // passes this field rather than the inner edit text as the source.
                        _listener.onChanged(InputField.this);
                    }
				}
			});

			// The listener hides the keyboard using this field's window token when the send IME
			// action fires.
			_editText.setOnEditorActionListener(new EditorActionListener(getContext(), rootView));
		}

        if(_errorText != null)
        {
        	// The error label starts hidden, and only showError with non-empty text makes it
        	// visible.
        	_errorText.setVisibility(GONE);
        }
	}

	/**
	 * Parses the xml attributes according to the described definitions in the attrs file
	 * @param attributeSet xml attributes defined in the layout file
	 */
	private void parseAttributes(AttributeSet attributeSet)
	{
        // Attrs handling
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.InputField);
        // A value of 0 means the attribute is absent and the edit text keeps its own setting; e.g.
        // maxLength 20 installs a length filter that replaces any filters already set.
        int imeOptions = a.getInt(R.styleable.InputField_android_imeOptions, 0);
        int inputType = a.getInt(R.styleable.InputField_android_inputType, 0);
        int maxLines = a.getInt(R.styleable.InputField_android_maxLines, 0);
        int maxLength = a.getInt(R.styleable.InputField_android_maxLength, 0);
        // Gravity defaults to -1 rather than 0 because 0 is itself a valid gravity value, so any
        // non-negative value is applied.
        int gravity = a.getInt(R.styleable.InputField_android_gravity, -1);
        if(imeOptions != 0)
        {
        	_editText.setImeOptions(imeOptions);
        }
        if(inputType != 0)
        {
        	_editText.setInputType(inputType);
        }
        if(maxLines != 0)
        {
        	_editText.setMaxLines(maxLines);
        }
        if(maxLength != 0)
        {
        	_editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength)});
        }
        if(gravity >= 0)
        {
        	_editText.setGravity(gravity);
        }

        // Skipped in the layout editor preview, leaving the ids null so updateText sets nothing
        // there.
        if (!isInEditMode())
		{
			// Optional string-id handling
			_hintContentId = a.getNonResourceString(R.styleable.InputField_tagText);
			_errorContentId = a.getNonResourceString(R.styleable.InputField_tagError);
		}

        a.recycle();

        // Applies the localized hint and error text now that the ids are known.
        updateText();
	}

	/**
	 * Updates the text values (labels, error messages)
	 */
	public void updateText()
	{
		// Localize
        if(_hintContentId != null)
        {
			// A null lookup leaves the current text unchanged, here and for the error text below.
			String text = LanguageManager.getStringById(_hintContentId);
			if(text != null)
			{
				_editText.setHint(text);
			}
        }
        if(_errorContentId != null)
        {
			String text = LanguageManager.getStringById(_errorContentId);
			if(text != null)
			{
				_errorText.setText(text);
			}
        }
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// The inner edit text is disabled too, since disabling the container alone does not stop
		// it taking input.
		_editText.setEnabled(enabled);
	}

    @Override
    public void setOnChangeListener(OnChangeListener listener)
    {
        _listener = listener;
    }

    public boolean hasError() {
        return _editText.hasError();
    }

    @Override
    public void showError() {
        // Marks the field as invalid without changing the error label.
        showError(null);
    }

    @Override
    public void showError(String error) {
        _editText.showError(error);

        // Red overrides the focus colors; the focus listener and clearFocus leave it in place
        // until hideError.
        _underline.setBackgroundColor(ResUtils.getColor(getResources(), R.color.red));

        // An empty or null message keeps the label's current text and visibility, so a hidden
        // label stays hidden.
        if(!TextUtils.isEmpty(error))
        {
        	if(_errorText != null)
        	{
        		_errorText.setText(error);
        		_errorText.setVisibility(VISIBLE);
        	}
        }
    }

	@Override
	public void hideError()
	{
		// The inner error state is cleared first so later focus changes recolor the underline
		// again.
		_editText.hideError();

		// Update underline after hiding error
		_underline.setBackgroundColor(ResUtils.getColor(getResources(),
				_editText.hasFocus() ? R.color.black:R.color.grey_light));

		if(_errorText != null)
		{
			_errorText.setVisibility(GONE);
		}
	}

    @Override
    public Object getValue() {
        return _editText.getValue();
    }

    public void setValue(Object value){
        _editText.setValue(value);
    }

	public String getText()
	{
		return (String)(_editText.getValue());
	}

    public void setText(String text)
    {
        _editText.setText(text);
    }

	public MultiLanguageEditText getEditText()
	{
		return _editText;
	}

    /**
     * Sets focus to the input field and shows a keyboard
     */
    public void setFocus()
    {
        setFocus(true);
    }

    /**
     * Sets focus to the input field and optionally shows a keyboard
     * @param showKeyboard Should the keyboard be shown
     */
    public void setFocus(boolean showKeyboard)
    {
        // Focus is requested before moving the caret; length() places the caret after the last
        // character.
        _editText.requestFocus();
        // Always set the selection of the inputfield to the end
        _editText.setSelection(_editText.length());
        if (showKeyboard)
        {
            // Posting defers showing the keyboard until the view's message queue runs, after the
            // focus request has been processed.
            _editText.post(new Runnable()
            {
                @Override
                public void run()
                {
                    KeyboardUtils.showKeyboard(_editText);
                }
            });
        }
        else
        {
            KeyboardUtils.hideKeyboard(getContext());
        }
    }


    /**
     * Removes the focus from the form element
     */
    @Override
    public void clearFocus() {
        // The base clearFocus runs first so the focus check below sees the updated state.
        super.clearFocus();

        // Field already in error state, no update to more subtle underline.
        if(!_editText.hasError())
        {
            _underline.setBackgroundColor(ResUtils.getColor(getResources(), _editText.hasFocus() ? R.color.black:R.color.grey_light));
        }
    }
}
