package com.lorvidex.confirmed.ui.login.register;

import android.view.View;

import com.lorvidex.confirmed.ui.common.validation.CodeEntry;

/**
 * Passes the entered code to the fragment
 */
final class PhoneNumberCallback implements CodeEntry.CodeEntryListener {

	/**
	 * Holds the fragment for as long as this listener lives.
	 */
	private final AccountPhoneFragment fragment;

	private PhoneNumberCallback(AccountPhoneFragment fragment) {
		this.fragment = fragment;
	}

	public static CodeEntry.CodeEntryListener create(AccountPhoneFragment fragment) {
		return new PhoneNumberCallback(fragment);
	}

	@Override
	public void onTextChanged(String string) {
		// Every change hides the prefix error.
		fragment.prefixError.setVisibility(View.GONE);
	}

}
