package com.lorvidex.sso_lib.models.response.dev.parse;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class StringAdapter extends lz<String> {

    @Override
    public String read(me reader) throws IOException {
        // Null is read as "", so a null written by write comes back as "" on a round trip.
        if (reader.f() == mf.NULL) {
            reader.j();
            return "";
        }
        return reader.h();
    }

    @Override
    public void write(mg writer, String value) throws IOException {
        if (value == null) {
            writer.e();
            return;
        }
        writer.b(value);
    }

}
