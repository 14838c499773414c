/*
 * RxJava completion action for the socket subscription. run hands the stored presenter to
 * onSubscriptionComplete, which opens the confirmed screen and finishes the activity.
 */
package com.lorvidex.confirmed.ui.event_details.size;

import io.reactivex.functions.Action;

final class CompleteAction implements Action {

	private final AlternativeSizePresenter presenter;

	private CompleteAction(AlternativeSizePresenter presenter) {
		this.presenter = presenter;
	}

	public static Action create(AlternativeSizePresenter presenter) {
		return new CompleteAction(presenter);
	}

	@Override
	public void run() throws Exception {
		AlternativeSizePresenter.onSubscriptionComplete(this.presenter);
	}

}
