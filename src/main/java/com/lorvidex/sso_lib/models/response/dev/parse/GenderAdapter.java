package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.Gender;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class GenderAdapter extends lz<Gender> {

    @Override
    public void write(mg outputWriter, Gender yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public Gender read(me inputReader) throws IOException {
        // On mf.NULL, Gender.NONE is returned after j(), without calling h().
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return Gender.NONE;
        }
        String valueString = inputReader.h();
        for (Gender gender : Gender.values()) {
            // Matching is exact and case-sensitive; an unlisted code gives NONE.
            if (gender.getServerCode().equals(valueString)) {
                return gender;
            }
        }
        return Gender.NONE;
    }

}
