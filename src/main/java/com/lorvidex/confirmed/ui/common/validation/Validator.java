/*
 * Anything that holds a validity state and pushes it to attached consumers.
 */
package com.lorvidex.confirmed.ui.common.validation;

import android.view.View;

public interface Validator<T extends View> {
	void attach(ValidationConsumer<T> consumer);
	boolean isValid();
}
