/*
 * Base for typed socket listeners. Subclasses receive the shared Gson, the parsed metadata and the
 * raw text, and return whether they consumed the message. checkError both returns a failed
 * response's error to the caller and reports it to the injected Navigator on the main thread.
 */
package com.lorvidex.confirmed.data.socket;

import android.os.Handler;
import android.os.Looper;

import com.lorvidex.confirmed.AdidasApplication;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.domain.SocketMessageMetadata;
import com.lorvidex.confirmed.data.domain.socket.response.BaseSocketResponse;
import com.lorvidex.confirmed.data.domain.socket.response.SocketError;
import com.google.gson.Gson;

public abstract class SocketMessageHandler {
    protected Navigator connection;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public abstract boolean handleMessage(Gson gson, SocketMessageMetadata metadata, String message);

    public void onClosed() {}

    protected SocketError checkError(BaseSocketResponse response) {
        // An error counts only when the response is unsuccessful and also carries an error object.
        // An unsuccessful response with no error returns null, just like a success.
        if (!response.isSuccess() && response.getError() != null) {
            Logger.logErrorMessage("Socket checkErrror: error: " + response.getError().getCode()
                    + ", m: " + response.getError().getMessage());
            // The report is posted to the main looper, so connection.notifySocketError runs later on the main
            // thread. connection must be injected by then.
            mainHandler.post(
                () -> connection.notifySocketError(response.getError()));
            return response.getError();
        } else {
            return null;
        }
    }

    /**
     * Injection happens in the base constructor, so connection is set before any subclass
     * constructor body runs.
     */
    SocketMessageHandler() {
        AdidasApplication.getInstance().getAppComponent().inject(this);
    }
}
