package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.PhoneType;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class PhoneTypeAdapter extends lz<PhoneType> {

    @Override
    public void write(mg outputWriter, PhoneType yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public PhoneType read(me inputReader) throws IOException {
        // Null input gives PhoneType.NONE after j(), so read never returns null.
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return PhoneType.NONE;
        }
        String valueString = inputReader.h();
        for (PhoneType phoneType : PhoneType.values()) {
            // The comparison is exact and case-sensitive; the first declared constant with a
            // matching code wins.
            if (phoneType.getServerCode().equals(valueString)) {
                return phoneType;
            }
        }
        return PhoneType.NONE;
    }

}
