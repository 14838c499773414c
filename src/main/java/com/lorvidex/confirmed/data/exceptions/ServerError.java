package com.lorvidex.confirmed.data.exceptions;

import com.lorvidex.confirmed.data.domain.Error;

/** An error the back end reported in its response body. */
public class ServerError extends Exception {

    private final Error error;

    public ServerError(Error error) {
        super(error != null ? error.getCode() : null);
        this.error = error;
    }

    public Error getError() {
        return error;
    }
}
