/*
 * Predicate a text value must satisfy for an EditTextValidator to treat it as valid.
 */
package com.lorvidex.confirmed.ui.common.validation;

public interface InputRule {
	boolean matches(String text);
}
