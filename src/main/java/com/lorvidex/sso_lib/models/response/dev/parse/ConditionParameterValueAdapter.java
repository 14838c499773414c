package com.lorvidex.sso_lib.models.response.dev.parse;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

/**
 * Returns only the "value" text. With several elements, the last one that has "value" wins.
 */
public class ConditionParameterValueAdapter extends lz<String> {

    @Override
    public void write(mg outputWriter, String yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public String read(me inputReader) throws IOException {
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return "";
        }
        // Set once, not per element. For elements {value:"a"} then {value:"b"}, the result is "b".
        // With no elements, it stays "".
        String value = "";

        inputReader.c();
        inputReader.g();
        inputReader.a();
        while (inputReader.e()) {
            inputReader.c();
            while (inputReader.e()) {
                String fieldName = inputReader.g();
                if ("value".equals(fieldName)) {
                    value = inputReader.h();
                } else {
                    inputReader.n();
                }
            }
            inputReader.d();
        }
        inputReader.b();
        inputReader.d();
        return value;
    }
}
