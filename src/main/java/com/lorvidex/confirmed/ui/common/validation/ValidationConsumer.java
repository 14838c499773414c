/*
 * Callback that receives a view and its new validity whenever a validator or group reports a
 * result.
 */
package com.lorvidex.confirmed.ui.common.validation;

import android.view.View;

public interface ValidationConsumer<T extends View> {
	void onValidityChanged(T target, boolean valid);
}
