/*
 * Accepts text that the platform Patterns.EMAIL_ADDRESS expression matches in full, not just a
 * substring of it.
 */
package com.lorvidex.confirmed.ui.common.validation.rule;

import android.util.Patterns;

import com.lorvidex.confirmed.ui.common.validation.InputRule;

public class EmailRule implements InputRule {

	@Override
	public boolean matches(String text) {
		return Patterns.EMAIL_ADDRESS.matcher( text ).matches();
	}
}
