package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.AuthStatus;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class AuthStatusAdapter extends lz<AuthStatus> {

    @Override
    public void write(mg outputWriter, AuthStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public AuthStatus read(me inputReader) throws IOException {
        // On mf.NULL, j() is called before returning NONE, so nothing is read through h().
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return AuthStatus.NONE;
        }
        String valueString = inputReader.h();
        // The comparison is exact and case-sensitive, so differently cased codes fall through to
        // NONE.
        for (AuthStatus authStatus : AuthStatus.values()) {
            if (authStatus.getServerCode().equals(valueString)) {
                return authStatus;
            }
        }
        return AuthStatus.NONE;
    }

}
