/*
 * RxJava error consumer for the socket subscription. accept casts the value to Throwable and
 * passes it to onSubscriptionError, which shows the error and clears the subscription.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer {

	private final AlternativeSizePresenter presenter;

	private ErrorConsumer(AlternativeSizePresenter presenter) {
		this.presenter = presenter;
	}

	public static Consumer create(AlternativeSizePresenter presenter) {
		return new ErrorConsumer(presenter);
	}

	@Override
	public void accept(Object value) throws Exception {
		AlternativeSizePresenter.onSubscriptionError(this.presenter, (Throwable)value);
	}

}
