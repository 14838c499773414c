/*
 * Converts a JSON string into the AddressType whose server code equals it exactly. A JSON null or
 * an unmatched code gives AddressType.NONE, so this adapter never returns null.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.AddressType;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class AddressTypeAdapter extends TypeAdapter<AddressType> {

    @Override
    public void write(JsonWriter outputWriter, AddressType yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public AddressType read(JsonReader inputReader) throws IOException {
        // The null is checked first because nextString would throw on a null token.
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return AddressType.NONE;
        }
        String valueString = inputReader.nextString();
        // values() lists constants in declaration order, so the first constant with a matching
        // code wins.
        for (AddressType addressType : AddressType.values()) {
            if (addressType.getServerCode().equals(valueString)) {
                return addressType;
            }
        }
        return AddressType.NONE;
    }

}
