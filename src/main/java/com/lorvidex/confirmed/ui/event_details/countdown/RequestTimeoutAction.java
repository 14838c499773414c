/*
 * Completion action for requestClaim, run on the main scheduler once the socket error reason is
 * saved. It shows a WebSocketException built from the REQUEST_TIMEOUT code, whatever code was
 * saved, such as a CodedEvent value or UNKNOWN.
 */
package com.lorvidex.confirmed.ui.event_details.countdown;

import com.lorvidex.confirmed.data.SocketDataManager;
import com.lorvidex.confirmed.data.models.ReserveErrorCode;

import io.reactivex.functions.Action;

final class RequestTimeoutAction implements Action {
    private final CountdownPresenter presenter;

    private RequestTimeoutAction(CountdownPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action create(CountdownPresenter presenter) {
        return new RequestTimeoutAction(presenter);
    }

    @Override
    public void run() throws Exception {
        this.presenter.getView().onError(new SocketDataManager.WebSocketException(ReserveErrorCode.REQUEST_TIMEOUT.getCode()));
    }
}
