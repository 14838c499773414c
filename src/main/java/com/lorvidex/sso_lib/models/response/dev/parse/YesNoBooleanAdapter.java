/*
 * Reads a yes/no string flag as a Boolean. Only exactly "Y" is true, and a JSON null or any other
 * string, including "y" or "N", is false.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class YesNoBooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter outputWriter, Boolean yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public Boolean read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            // Returning false here means a null Boolean is never returned, so an absent flag reads
            // as false.
            return false;
        }
        String booleanValue = inputReader.nextString();
        return "Y".equals(booleanValue);
    }

}
