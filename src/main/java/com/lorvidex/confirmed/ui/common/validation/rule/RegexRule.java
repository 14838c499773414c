/*
 * Accepts non-null text that the stored pattern matches in full.
 */
package com.lorvidex.confirmed.ui.common.validation.rule;

import com.lorvidex.confirmed.ui.common.validation.InputRule;

import java.util.regex.Pattern;

public class RegexRule implements InputRule {

	private String pattern;

	public RegexRule(String pattern) {
		this.pattern = pattern;
	}

	@Override
	public boolean matches(String text) {
		if( text != null ) {
			// The pattern is compiled anew on every call, so an invalid pattern only surfaces when
			// a check runs.
			return Pattern.compile( this.pattern ).matcher( text ).matches();
		}

		return false;
	}
}
