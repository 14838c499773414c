/*
 * Reads the same wrapper-of-array shape as a parameter list but keeps only one string: the "value"
 * field of the entries, with each later entry overwriting the earlier ones. A JSON null, an empty
 * array or entries without "value" all give "".
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ConditionParameterValueAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter outputWriter, String yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public String read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return "";
        }
        String value = "";

        inputReader.beginObject();
        inputReader.nextName();
        inputReader.beginArray();
        while (inputReader.hasNext()) {
            inputReader.beginObject();
            while (inputReader.hasNext()) {
                String fieldName = inputReader.nextName();
                if ("value".equals(fieldName)) {
                    // Because each match overwrites the last, [{"value":"a"},{"value":"b"}]
                    // returns "b".
                    value = inputReader.nextString();
                } else {
                    inputReader.skipValue();
                }
            }
            inputReader.endObject();
        }
        inputReader.endArray();
        inputReader.endObject();
        return value;
    }
}
