/*
 * Reads a JSON string as a ConsentType by scanning all constants for one whose server code
 * matches. A null input and an unmatched string both become ConsentType.NONE, so an unknown code
 * does not fail the whole parse.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ConsentType;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ConsentTypeAdapter extends TypeAdapter<ConsentType> {

    @Override
    public void write(JsonWriter outputWriter, ConsentType yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public ConsentType read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return ConsentType.NONE;
        }
        String valueString = inputReader.nextString();
        // The scan is linear, and if server codes repeat, the earliest declared constant is
        // returned.
        for (ConsentType consentType : ConsentType.values()) {
            if (consentType.getServerCode().equals(valueString)) {
                return consentType;
            }
        }
        return ConsentType.NONE;
    }

}
