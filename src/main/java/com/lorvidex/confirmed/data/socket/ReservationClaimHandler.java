/*
 * Handles responses to the reservation.claim request. It parses the response and, when the error
 * check finds an error, forwards that error to the main thread.
 */
package com.lorvidex.confirmed.data.socket;

import android.os.Handler;
import android.os.Looper;

import com.lorvidex.confirmed.data.domain.socket.response.BaseSocketResponse;
import com.lorvidex.confirmed.data.domain.socket.response.ReservationClaimResponse;
import com.lorvidex.confirmed.data.domain.socket.response.SocketError;

class ReservationClaimHandler extends SocketEventHandler {
    @Override
    protected boolean handleResponse(com.google.gson.Gson gson, String reqName, String message) {
        if ("reservation.claim".equals(reqName)) {
            final ReservationClaimResponse response = parse(gson, message, ReservationClaimResponse.class);
            // If parsing gives null or the parsed message has no inner response, the message is
            // not claimed and the method returns false.
            final BaseSocketResponse brf = response != null ? response.getResponse() : null;
            if (brf != null) {
                final SocketError error = checkError(brf);
                if (error != null) {
                    // Purpose: handle reservation errors in main thread
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(ReservationErrorRunnable2.create(error));
                }
                // Any parsed response is claimed, with or without an error; a success needs no
                // further work here.
                return true;
            }
        }
        return false;
    }
}
