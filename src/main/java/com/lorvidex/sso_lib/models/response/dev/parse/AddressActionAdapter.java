package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.AddressAction;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

/**
 * Maps the server code string to an AddressAction constant and never returns null, so callers need
 * no null check.
 */
public class AddressActionAdapter extends lz<AddressAction> {

    @Override
    public void write(mg outputWriter, AddressAction yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public AddressAction read(me inputReader) throws IOException {
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return AddressAction.NONE;
        }
        String valueString = inputReader.h();
        // Matching is exact and case-sensitive. If two constants share a code, the one declared
        // first wins; an unknown code gives NONE.
        for (AddressAction addressAction : AddressAction.values()) {
            if (addressAction.getServerCode().equals(valueString)) {
                return addressAction;
            }
        }
        return AddressAction.NONE;
    }
}
