/*
 * A single stateless instance that sets a button's enabled state to the latest validation result.
 */
package com.lorvidex.confirmed.ui.login.register;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.common.validation.ValidationConsumer;

/**
 * Enables a button when validation passes
 */
final class ButtonEnabler implements ValidationConsumer {

	private static final ButtonEnabler INSTANCE = new ButtonEnabler();

	private ButtonEnabler() {
	}

	public static ValidationConsumer getInstance() {
		return INSTANCE;
	}

	@Override
	public void onValidityChanged(View view, boolean enabled) {
		((Button) view).setEnabled(enabled);
	}

}
