/*
 * Turns validation changes into the visibility of the fragment's prefix error view. It keeps the
 * fragment it was created with.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.EditText;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

/**
 * Passes an edit text's validation state to the fragment
 */
final class EditTextStateListener implements ValidationConsumer {

	private final AccountPhoneFragment fragment;

	private EditTextStateListener(AccountPhoneFragment fragment) {
		this.fragment = fragment;
	}

	public static ValidationConsumer create(AccountPhoneFragment fragment) {
		return new EditTextStateListener(fragment);
	}

	@Override
	public void onValidityChanged(View view, boolean enabled) {
		// Valid input hides the error with GONE and invalid input shows it. prefixError is read
		// directly, so it must be bound before the first validation event.
		fragment.prefixError.setVisibility(enabled ? View.GONE : View.VISIBLE);
	}

}
