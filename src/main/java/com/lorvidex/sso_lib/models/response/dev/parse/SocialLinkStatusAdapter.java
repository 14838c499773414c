package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.SocialLinkStatus;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class SocialLinkStatusAdapter extends lz<SocialLinkStatus> {

    @Override
    public void write(mg outputWriter, SocialLinkStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public SocialLinkStatus read(me inputReader) throws IOException {
        // On mf.NULL, SocialLinkStatus.NONE is returned after j(), so callers never see null.
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return SocialLinkStatus.NONE;
        }
        String valueString = inputReader.h();
        for (SocialLinkStatus socialLinkStatus : SocialLinkStatus.values()) {
            // Matching is exact and case-sensitive; an unknown code gives NONE instead of an
            // error.
            if (socialLinkStatus.getServerCode().equals(valueString)) {
                return socialLinkStatus;
            }
        }
        return SocialLinkStatus.NONE;
    }

}
