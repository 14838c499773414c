package com.lorvidex.confirmed.ui.event_details.size;

import io.reactivex.functions.Consumer;

/**
 * Ignores every item emitted by a socket subject.
 */
final class NoOpConsumer implements Consumer {

	/**
	 * Stateless, so one shared instance serves every subscription.
	 */
	private static final NoOpConsumer INSTANCE = new NoOpConsumer();

	private NoOpConsumer() {
	}

	public static Consumer create() {
		return NoOpConsumer.INSTANCE;
	}

	@Override
	public void accept(Object value) throws Exception {
	}

}
