package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.ConsentType;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class ConsentTypeAdapter extends lz<ConsentType> {

    @Override
    public void write(mg outputWriter, ConsentType yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public ConsentType read(me inputReader) throws IOException {
        // On mf.NULL, NONE is returned after j(), so this adapter never yields null.
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return ConsentType.NONE;
        }
        String valueString = inputReader.h();
        // The match is exact and case-sensitive; with duplicate server codes, the first declared
        // constant is returned.
        for (ConsentType consentType : ConsentType.values()) {
            if (consentType.getServerCode().equals(valueString)) {
                return consentType;
            }
        }
        return ConsentType.NONE;
    }

}
