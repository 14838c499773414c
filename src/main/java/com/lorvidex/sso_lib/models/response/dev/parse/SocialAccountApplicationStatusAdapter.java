package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.SocialAccountApplicationStatus;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class SocialAccountApplicationStatusAdapter extends lz<SocialAccountApplicationStatus> {

    @Override
    public void write(mg outputWriter, SocialAccountApplicationStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public SocialAccountApplicationStatus read(me inputReader) throws IOException {
        // Null input returns SocialAccountApplicationStatus.NONE after j(), and h() is not called.
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return SocialAccountApplicationStatus.NONE;
        }
        String valueString = inputReader.h();
        for (SocialAccountApplicationStatus socialAccountApplicationStatus : SocialAccountApplicationStatus.values()) {
            // Codes are compared exactly and case-sensitively, in declaration order. Any code not
            // listed falls through to NONE instead of raising an error.
            if (socialAccountApplicationStatus.getServerCode().equals(valueString)) {
                return socialAccountApplicationStatus;
            }
        }
        return SocialAccountApplicationStatus.NONE;
    }

}
