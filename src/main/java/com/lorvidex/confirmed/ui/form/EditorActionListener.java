/*
 * Hides the soft keyboard when a text view reports the send action, clearing its focus and passing
 * the window token of the view given at construction to the input method service.
 */
package com.lorvidex.confirmed.ui.form;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Dismisses keyboard on IME_ACTION_SEND events
 */
public class EditorActionListener implements TextView.OnEditorActionListener
{
	private Context _context;
	private View _view;

	public EditorActionListener(Context context, View view)
	{
		_context = context;
		_view = view;
	}

	@Override
	public boolean onEditorAction(TextView textView, int action, KeyEvent event)
	{
		if (action == EditorInfo.IME_ACTION_SEND)
		{
			textView.clearFocus();
			InputMethodManager imm = (InputMethodManager) _context.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(_view.getWindowToken(), 0);
		}

		// Returning false leaves the event unconsumed, so the framework's own action handling
		// still runs.
		return false;
	}
}
