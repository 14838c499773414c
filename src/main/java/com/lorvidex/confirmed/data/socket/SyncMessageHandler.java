/*
 * Processes the socket's init event in three steps. For each init message it first notifies the
 * registered init listeners; the client-identify handler implements that interface. It then
 * replays each message in the payload's history through the connection. Last, it updates the
 * cached joined event for every location in the payload. The constructor fills the event store
 * through the application component.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.lorvidex.confirmed.data.domain.SocketInitMessage;
import com.lorvidex.confirmed.data.domain.SocketMessageMetadata;
import com.lorvidex.confirmed.data.domain.socket.SocketLocation;
import com.lorvidex.confirmed.data.api.ExecutorSchedulers;
import com.lorvidex.confirmed.utils.Reporter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class SyncMessageHandler extends SocketMessageHandler {

    JoinedEventsDao eventRepository;

    /**
     * Listeners are kept in registration order, and no code here ever removes one.
     */
    private final List<SyncInitListener> listeners = new ArrayList<>();

    SyncMessageHandler() {
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public boolean handleMessage(com.google.gson.Gson gson, SocketMessageMetadata metadata, String message) {
        if (SocketMessageMetadata.Type.EVENT == SocketMessageMetadata.Type.getTypeByName(metadata.getType())
                && "init".equals(metadata.getEvent())) {
            final SocketInitMessage init = gson.fromJson(message, SocketInitMessage.class);
            // Listeners are called synchronously on the thread parsing the message, before the
            // history replay and the location updates.
            for (final SyncInitListener listener : listeners) {
                listener.onInit(init);
            }

            final List<String> historyItems = parseHistory(gson, message);
            if (historyItems != null) {
                for (String historyItem : historyItems) {
                    // Each replayed entry goes back through the connection's full message
                    // processing, as if it had just been received.
                    connection.processMessage(historyItem);
                }
            }

            // Requires the payload's data and locations to be present. Each location starts its
            // own store-update stream.
            final List<SocketLocation> locations = init.getData().getLocations();
            for (SocketLocation location : locations) {
                updateLocation(location);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Appends without checking for duplicates, so a listener added twice is notified twice per
     * init message.
     */
    public void addListener(final SyncInitListener listener) {
        listeners.add(listener);
    }

    private void updateLocation(final SocketLocation location) {
        // Looks up the cached event by the location id, saves it with the new location and
        // delivers the result on the main scheduler.
        eventRepository.observeCached(location.getId())
                .toObservable()
                .flatMap(SyncLocationFunction.create(this, location))
                .observeOn(ExecutorSchedulers.getMainScheduler())
                .subscribe(SyncLocationEventAddedConsumer.instance(), SyncLocationErrorConsumer.instance());
    }

    // Serializes each entry of the init payload's "d.history" array back to a raw message string
    static List<String> parseHistory(com.google.gson.Gson gson, String message) {
        try {
            // Parses the raw message again as a JSON tree, separately from the typed parse in
            // handleMessage.
            final JsonObject root = new JsonParser().parse(message).getAsJsonObject();
            final JsonObject data = root.get("d").getAsJsonObject();
            if (data != null) {
                // If the "d" or "history" member is missing, the chained call throws; the catch
                // reports it and the method returns null.
                final JsonArray history = data.get("history").getAsJsonArray();
                // An empty history also yields null rather than an empty list, and the caller
                // treats null as nothing to replay.
                if (history != null && history.size() > 0) {
                    final List<String> result = new ArrayList<>();
                    for (int i = 0; i < history.size(); i++) {
                        result.add(gson.toJson(history.get(i)));
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            Reporter.reportException(e);
            Logger.logError("Parsing history failed", e);
        }
        return null;
    }

    public interface SyncInitListener {
        void onInit(SocketInitMessage init);
    }
}
