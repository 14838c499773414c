/*
 * Maps a JSON phone type code to the PhoneType constant with the same server code. It returns
 * PhoneType.NONE for a JSON null or for a code that no constant carries.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.PhoneType;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class PhoneTypeAdapter extends TypeAdapter<PhoneType> {

    @Override
    public void write(JsonWriter outputWriter, PhoneType yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public PhoneType read(JsonReader inputReader) throws IOException {
        // Null is checked before nextString, which cannot read a null token.
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return PhoneType.NONE;
        }
        String valueString = inputReader.nextString();
        // Declaration order decides which constant wins if two share a code.
        for (PhoneType phoneType : PhoneType.values()) {
            if (phoneType.getServerCode().equals(valueString)) {
                return phoneType;
            }
        }
        return PhoneType.NONE;
    }

}
