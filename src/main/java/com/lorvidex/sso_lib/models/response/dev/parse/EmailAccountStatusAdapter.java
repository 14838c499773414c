package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.EmailAccountStatus;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class EmailAccountStatusAdapter extends lz<EmailAccountStatus> {

    @Override
    public void write(mg outputWriter, EmailAccountStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public EmailAccountStatus read(me inputReader) throws IOException {
        // A null input maps to NONE, just like a code that matches no constant, so the result is
        // never null.
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return EmailAccountStatus.NONE;
        }
        String valueString = inputReader.h();
        for (EmailAccountStatus emailAccountStatus : EmailAccountStatus.values()) {
            // getServerCode() must not be null for any constant, since equals is called on it.
            if (emailAccountStatus.getServerCode().equals(valueString)) {
                return emailAccountStatus;
            }
        }
        return EmailAccountStatus.NONE;
    }

}
