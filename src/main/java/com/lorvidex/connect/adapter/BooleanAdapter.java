/*
 * Gson type adapter for Booleans in the "Y"/"N" string form. Writing gives "Y" for true, "N" for
 * false and JSON null for null. Reading also accepts numbers and native JSON booleans.
 */
package com.lorvidex.connect.adapter;

import com.lorvidex.connect.ConnectConst;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class BooleanAdapter extends TypeAdapter<Boolean> implements ConnectConst {
    @Override
    public void write(final JsonWriter writer, Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value ? "Y" : "N");
        }
    }

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        Boolean ret = null;
        final JsonToken token = reader.peek();
        switch (token) {
        // Any string other than exactly "Y" reads as false, so "y", "yes" and "" all give false.
        case STRING:
            // string values are "Y" or "N"
            ret = "Y".equals(reader.nextString());
            break;
        case NULL:
            ret = null;
            reader.nextNull();
            break;
        case NUMBER:
            // Non-zero integers read as true, e.g. 2 gives true and 0 gives false.
            ret = reader.nextInt() != 0;
            break;
        case BOOLEAN:
            ret = reader.nextBoolean();
            break;
        default:
            throw new IllegalStateException("Expected STRING but was " + token);
        }

        return ret;
    }
}
