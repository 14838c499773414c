/*
 * Identifies this client on the socket and merges the joined events the server returns. An init
 * notification from the sync handler triggers an identify request for the current account. A
 * client.identify response triggers the merge: each joined event in it is merged into the local
 * store, and the connection is then marked identified. The constructor fills the event store and
 * the captcha store through the application component, and the helper functions read them from
 * here.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.captcha.CaptchaRepository;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.domain.JoinedEvent;
import com.lorvidex.confirmed.data.domain.SocketInitMessage;
import com.lorvidex.confirmed.data.domain.SocketMessageMetadata;
import com.lorvidex.confirmed.data.domain.socket.response.BaseSocketResponse;
import com.lorvidex.confirmed.data.domain.socket.response.ClientIdentifyData;
import com.lorvidex.confirmed.data.domain.socket.response.ClientIdentifyMessage;
import com.lorvidex.confirmed.data.domain.socket.response.ClientIdentifyResponse;
import com.lorvidex.confirmed.data.domain.socket.response.SocketError;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;

import java.util.List;

public class ClientIdentifyHandler extends SocketMessageHandler implements SyncMessageHandler.SyncInitListener {

    JoinedEventsDao eventRepository;

    CaptchaRepository captchaStore;

    ClientIdentifyHandler() {
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onInit(final SocketInitMessage init) {
        identifyClient();
    }

    private void identifyClient() {
        // Unwraps the cached account entry and hands the account to the identify function, which
        // sends the request only if the account is logged in.
        connection.observeAccount()
                .toObservable()
                .map(EventDataFunction.instance())
                .flatMap(ClientIdentifyFunction.create(this)).subscribe();
    }

    @Override
    public boolean handleMessage(com.google.gson.Gson gson, SocketMessageMetadata metadata, String message) {
        // Only a response to the client.identify request is claimed. Any other message returns
        // false and is left unclaimed.
        if (SocketMessageMetadata.Type.RESPONSE == SocketMessageMetadata.Type.getTypeByName(metadata.getType()) &&
                "client.identify".equals(metadata.getRequest())) {
            final ClientIdentifyMessage identifiedResponse = gson.fromJson(message, ClientIdentifyMessage.class);
            if (identifiedResponse != null) {
                onClientIdentified(identifiedResponse.getResponse());
            }
            // Returns true even when parsing yields null, so a matching message counts as handled
            // without identifying anything.
            return true;
        } else {
            return false;
        }
    }

    public void onClientIdentified(final ClientIdentifyResponse response) {
        Logger.logDebug("Socket clientIdentified: " + response.isSuccess());
        final SocketError error = checkError((BaseSocketResponse) response);
        // Events are stored and the connection is marked identified only when the error check
        // finds no error.
        if (error == null) {
            final ClientIdentifyData data = response.getData();
            final List<JoinedEvent> events = data.getEvents();
            // Each event starts its own update stream, and markIdentified below is called without
            // waiting for any of them.
            for (final JoinedEvent event : events) {
                handleEvent(event);
            }
            connection.markIdentified();
        }
    }

    private void handleEvent(final JoinedEvent event) {
        // Loads the stored event by id, merges the response's fields into it and saves it, then
        // delivers success or failure on the main scheduler.
        eventRepository.observeById(event.getId())
                .toObservable()
                .flatMap(UpdateEventWithLocationFunction.create(this, event))
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .subscribe(ClientIdentifyEventConsumer.instance(), ClientIdentifyErrorConsumer.instance());
    }
}
