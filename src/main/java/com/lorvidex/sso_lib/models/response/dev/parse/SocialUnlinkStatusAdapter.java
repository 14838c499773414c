package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.SocialUnlinkStatus;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class SocialUnlinkStatusAdapter extends lz<SocialUnlinkStatus> {

    @Override
    public void write(mg outputWriter, SocialUnlinkStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public SocialUnlinkStatus read(me inputReader) throws IOException {
        // Null input gives SocialUnlinkStatus.NONE after j(), so the result is never null.
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return SocialUnlinkStatus.NONE;
        }
        String valueString = inputReader.h();
        for (SocialUnlinkStatus socialLinkStatus : SocialUnlinkStatus.values()) {
            // Each code is compared exactly, in declaration order; the first match wins and an
            // unmatched code gives NONE.
            if (socialLinkStatus.getServerCode().equals(valueString)) {
                return socialLinkStatus;
            }
        }
        return SocialUnlinkStatus.NONE;
    }

}
