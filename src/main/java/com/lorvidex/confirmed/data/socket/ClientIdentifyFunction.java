/*
 * Step in the identify stream that sends a client-identify request with the user token over the
 * handler's connection, but only when the account is logged in.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.data.domain.socket.request.ClientIdentifyRequest;
import com.lorvidex.confirmed.data.models.AccountModel;

final class ClientIdentifyFunction implements io.reactivex.functions.Function<AccountModel, io.reactivex.ObservableSource<AccountModel>> {
    private final ClientIdentifyHandler handler;

    private ClientIdentifyFunction(final ClientIdentifyHandler handler) {
        this.handler = handler;
    }

    public static io.reactivex.functions.Function<AccountModel, io.reactivex.ObservableSource<AccountModel>> create(final ClientIdentifyHandler handler) {
        return new ClientIdentifyFunction(handler);
    }

    @Override
    public io.reactivex.ObservableSource<AccountModel> apply(final AccountModel account) throws Exception {
        // A logged-out account sends nothing and still passes downstream unchanged.
        if (account.isLoggedIn()) {
            handler.connection.send(new ClientIdentifyRequest(account.getUserToken()));
        }

        // Re-emits the same account as a one-item source, so the flatMap adds the send only as a
        // side effect.
        return io.reactivex.Observable.just(account);
    }
}
