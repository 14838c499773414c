/*
 * Accepts text equal to an entry of the given list, using the list's contains; the list is kept by
 * reference, so later changes to it affect matching.
 */
package com.lorvidex.confirmed.ui.common.validation.rule;

import com.lorvidex.confirmed.ui.common.validation.InputRule;

import java.util.List;

public class WhitelistRule implements InputRule {

	private final List<String> allowed;

	public WhitelistRule(List<String> allowed) {
		this.allowed = allowed;
	}

	@Override
	public boolean matches(String text) {
		return allowed.contains(text);
	}
}
