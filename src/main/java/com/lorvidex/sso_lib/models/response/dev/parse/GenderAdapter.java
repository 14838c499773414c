/*
 * Turns a JSON string into a Gender by exact comparison with each constant's server code. A null
 * or unmatched value gives Gender.NONE.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.Gender;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class GenderAdapter extends TypeAdapter<Gender> {

    @Override
    public void write(JsonWriter outputWriter, Gender yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public Gender read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return Gender.NONE;
        }
        // Because the value is read through nextString, a numeric JSON value is compared by its
        // text.
        String valueString = inputReader.nextString();
        for (Gender gender : Gender.values()) {
            if (gender.getServerCode().equals(valueString)) {
                return gender;
            }
        }
        // This fallback keeps an unexpected code from aborting the parse.
        return Gender.NONE;
    }

}
