package com.lorvidex.sso_lib.models.response.dev.parse;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class YesNoBooleanAdapter extends lz<Boolean> {

    @Override
    public void write(mg outputWriter, Boolean yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public Boolean read(me inputReader) throws IOException {
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return false;
        }
        // Only the exact text "Y" is true. "y", "yes", any other text and null all give false.
        String booleanValue = inputReader.h();
        return "Y".equals(booleanValue);
    }

}
