/*
 * Callback for the end of the countdown. The cast to Void lets only null pass, and onTimerZero
 * then shows 0 seconds.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.Callback;

final class TimerZeroConsumer implements Callback {

	private final AlternativeSizePresenter presenter;

	private TimerZeroConsumer(AlternativeSizePresenter presenter) {

		this.presenter = presenter;
	}

	public static Callback create(AlternativeSizePresenter presenter) {
		return new TimerZeroConsumer(presenter);
	}

	@Override
	public void onResult(Object value) {
		AlternativeSizePresenter.onTimerZero(this.presenter, (Void)value);
	}

}
