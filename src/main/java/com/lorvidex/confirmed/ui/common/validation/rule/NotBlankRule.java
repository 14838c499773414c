/*
 * Requires at least one character and, unless allowBlank is set, at least one character other than
 * a plain space.
 */
package com.lorvidex.confirmed.ui.common.validation.rule;

public class NotBlankRule extends MinLengthRule {

	private final boolean allowBlank;

	public NotBlankRule(boolean allowBlank) {
		super(1);
		this.allowBlank = allowBlank;
	}

	@Override
	public boolean matches(String text) {
		return super.matches(text) && ( allowBlank || !isAllSpaces(text) );
	}

	private boolean isAllSpaces(String text) {
		// Stops at the first non-space and returns false, so only text made entirely of spaces
		// returns true; other whitespace, such as tabs, is not treated as a space.
		boolean allSpaces = false;
		for( char c : text.toCharArray() ) {
			allSpaces = ( c == ' ' );
			if( !allSpaces ) {
				break;
			}
		}
		return allSpaces;
	}
}
