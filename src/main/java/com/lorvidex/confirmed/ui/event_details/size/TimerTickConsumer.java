/*
 * Countdown tick callback: the timer passes a Long of milliseconds left, which goes to onTimerTick
 * to be shown as whole seconds. Any other type fails the cast.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.Callback;

final class TimerTickConsumer implements Callback {

	private final AlternativeSizePresenter presenter;

	private TimerTickConsumer(AlternativeSizePresenter presenter) {

		this.presenter = presenter;
	}

	public static Callback create(AlternativeSizePresenter presenter) {
		return new TimerTickConsumer(presenter);
	}

	@Override
	public void onResult(Object value) {
		AlternativeSizePresenter.onTimerTick(this.presenter, (Long)value);
	}

}
