package com.lorvidex.connectcore.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adapter, that is used to write and read boolean objects from json.
 *
 * Booleans are written as Y/N strings; Y/N strings, booleans and numbers are read.
 */
public class BooleanAdapter extends TypeAdapter<Boolean> {

    private String VALUE_Y = "Y";
    private String VALUE_N = "N";

    /**
     * A null Boolean takes its own branch and is never written as Y or N.
     */
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value ? VALUE_Y : VALUE_N);
    }

    /**
     * Only the exact string "Y" reads as true; "N", "y", "" and any other string read as false.
     * NUMBER gives true when the value read is not 0. Any other token, such as an object or array,
     * throws.
     */
    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case STRING:
                return VALUE_Y.equals(in.nextString());
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                return in.nextInt() != 0;
            default:
                throw new IllegalStateException("Expected STRING but was " + token);
        }
    }
}
