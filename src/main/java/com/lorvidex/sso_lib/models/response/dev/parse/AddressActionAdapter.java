/*
 * Reads a JSON string into an AddressAction by comparing it with each constant's server code. A
 * JSON null or a code that matches no constant becomes AddressAction.NONE, never null.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.AddressAction;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class AddressActionAdapter extends TypeAdapter<AddressAction> {

    @Override
    public void write(JsonWriter outputWriter, AddressAction yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public AddressAction read(JsonReader inputReader) throws IOException {
        // The null token is consumed before returning so the reader moves past this value.
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return AddressAction.NONE;
        }
        String valueString = inputReader.nextString();
        // Constants are tried in declaration order and compared exactly, so if two share a code
        // the first one wins.
        for (AddressAction addressAction : AddressAction.values()) {
            if (addressAction.getServerCode().equals(valueString)) {
                return addressAction;
            }
        }
        return AddressAction.NONE;
    }
}
