/*
 * Reads a wrapper object holding one array of name/value objects and builds one ParameterModel per
 * entry, in array order. The wrapper's single key is read and ignored, so any key name is
 * accepted. A JSON null gives an empty list.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.ParameterModel;

import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ConditionParameterListAdapter extends TypeAdapter<ArrayList<ParameterModel>> {


    @Override
    public void write(JsonWriter outputWriter, ArrayList<ParameterModel> yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public ArrayList<ParameterModel> read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return new ArrayList<>();
        }

        ArrayList<ParameterModel> parameterModels = new ArrayList<>();
        inputReader.beginObject();
        // The key is consumed without being checked, and a second key in the wrapper would make
        // endObject below throw.
        inputReader.nextName();
        inputReader.beginArray();
        while (inputReader.hasNext()) {
            inputReader.beginObject();
            // The "" defaults keep entries that omit name or value, so {"name":"a","x":1} yields
            // ParameterModel("a", "").
            String name = "";
            String value = "";
            while (inputReader.hasNext()) {
                String fieldName = inputReader.nextName();
                if ("name".equals(fieldName)) {
                    name = inputReader.nextString();
                } else if ("value".equals(fieldName)) {
                    value = inputReader.nextString();
                } else {
                    // Unknown fields must be skipped so the reader stays positioned on the next
                    // name.
                    inputReader.skipValue();
                }
            }
            parameterModels.add(new ParameterModel(name, value));

            inputReader.endObject();
        }
        inputReader.endArray();
        inputReader.endObject();
        return parameterModels;
    }

}
