/*
 * Base class for socket handlers. handleMessage reads the metadata type and sends RESPONSE
 * messages to handleResponse with the request name, and EVENT messages to handleEvent with the
 * event name; any other type returns false. Both hooks return false by default, so a subclass
 * overrides only the one it needs. parse gives subclasses a Gson decode that yields null on
 * malformed JSON.
 */
package com.lorvidex.confirmed.data.socket;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.data.domain.SocketMessageMetadata;
import com.lorvidex.confirmed.data.cache2.JoinedEventsDao;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import javax.inject.Inject;

public abstract class SocketEventHandler extends SocketMessageHandler {
    @Inject
    JoinedEventsDao reservationService;

    SocketEventHandler() {
        super();
        // Injects reservationService for every subclass; a subclass constructor runs its own
        // injection after this returns.
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public boolean handleMessage(final Gson gson, final SocketMessageMetadata metadata, final String data) {
        final SocketMessageMetadata.Type messageType = SocketMessageMetadata.Type.getTypeByName(metadata.getType());
        final boolean result;
        // The boolean tells the caller whether this handler consumed the message.
        switch (messageType) {
            case RESPONSE:
                result = handleResponse(gson, metadata.getRequest(), data);
                break;
            case EVENT:
                result = handleEvent(gson, metadata.getEvent(), data);
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    protected boolean handleResponse(final Gson gson, final String request, final String data) {
        return false;
    }

    protected boolean handleEvent(final Gson gson, final String event, final String data) {
        return false;
    }

    /**
     * Only JsonSyntaxException is caught, so malformed JSON yields null, as does a null json
     * string; callers must null-check the result.
     */
    protected <T> T parse(final Gson gson, final String json, final Class<T> classOfT) {
        T result = null;
        try {
            result = gson.fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            //ignore
        }
        return result;
    }
}
