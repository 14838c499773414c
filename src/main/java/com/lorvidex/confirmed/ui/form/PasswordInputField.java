package com.lorvidex.confirmed.ui.form;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

/**
 * PasswordInputField adds functionality to the {@link InputField} to toggle between showing and hiding the password in clear text.
 */
public class PasswordInputField extends InputField
{
	private static final String TAG = PasswordInputField.class.getSimpleName();

	private boolean _isPasswordVisible;

	public PasswordInputField(Context context)
	{
		super(context);
	}

	public PasswordInputField(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PasswordInputField(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Indicates if the password is shown in clear text
	 */
	public boolean isPasswordVisible()
	{
		return _isPasswordVisible;
	}

	/**
	 * Shows the password in clear text
	 */
	public void showPassword()
	{
		// Already visible: nothing changes, and the selection is not reset.
		if (_isPasswordVisible) return;
		updateTransformationMethod(true);
	}

	/**
	 * Hides the password behind the password transformation
	 */
	public void hidePassword()
	{
		// Already hidden: nothing changes.
		if (!_isPasswordVisible) return;
		updateTransformationMethod(false);
	}

	/**
	 * Toggles between showing and hiding the password
	 */
	public void togglePasswordVisibility()
	{
		// Unlike show/hide, always reapplies the transformation, even when the state is unchanged.
		updateTransformationMethod(!_isPasswordVisible);
	}

	/**
	 * Sets the transformation method depending on visibility state
	 *
	 * @param visible Should the password be visible
	 */
	private void updateTransformationMethod(boolean visible)
	{
		_isPasswordVisible = visible;
		// Selection is captured before the transformation changes and restored afterwards, so the
		// cursor keeps its place.
		int selStart = _editText.getSelectionStart();
		int selEnd = _editText.getSelectionEnd();

		if (_isPasswordVisible)
		{
			// A null transformation shows the text as typed.
			_editText.setTransformationMethod(null);
		}
		else
		{
			_editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}

		_editText.setSelection(selStart, selEnd);
		invalidate();
	}
}
