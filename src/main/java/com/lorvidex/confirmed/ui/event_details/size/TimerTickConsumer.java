package com.lorvidex.confirmed.ui.event_details.size;

import com.lorvidex.confirmed.data.Callback2;

/**
 * Passes each timer tick to onTimerTick. The value must be a Long or the cast throws.
 */
final class TimerTickConsumer implements Callback2 {

	private final AlternativeSizePresenter presenter;

	private TimerTickConsumer(AlternativeSizePresenter presenter) {

		this.presenter = presenter;
	}

	public static Callback2 create(AlternativeSizePresenter presenter) {
		return new TimerTickConsumer(presenter);
	}

	@Override
	public void onResult(Object value) {
		AlternativeSizePresenter.onTimerTick(this.presenter, (Long)value);
	}

}
