/*
 * Maps a server status string onto AuthStatus by an exact, case-sensitive comparison with each
 * constant's server code. A JSON null or an unknown value falls back to AuthStatus.NONE.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.AuthStatus;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class AuthStatusAdapter extends TypeAdapter<AuthStatus> {

    @Override
    public void write(JsonWriter outputWriter, AuthStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public AuthStatus read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            // The null must be consumed so the reader advances past this value.
            inputReader.nextNull();
            return AuthStatus.NONE;
        }
        // A JSON number is returned as its text here, so 1 is compared as "1".
        String valueString = inputReader.nextString();
        for (AuthStatus authStatus : AuthStatus.values()) {
            if (authStatus.getServerCode().equals(valueString)) {
                return authStatus;
            }
        }
        return AuthStatus.NONE;
    }

}
