package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.AddressType;

import java.io.IOException;

import o.lz;
import o.me;
import o.mf;
import o.mg;

public class AddressTypeAdapter extends lz<AddressType> {

    @Override
    public void write(mg outputWriter, AddressType yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public AddressType read(me inputReader) throws IOException {
        // Both the mf.NULL case and an unmatched code end at AddressType.NONE, so read never
        // returns null.
        if (inputReader.f() == mf.NULL) {
            inputReader.j();
            return AddressType.NONE;
        }
        String valueString = inputReader.h();
        for (AddressType addressType : AddressType.values()) {
            // getServerCode() must be non-null for every constant, since equals is called on it
            // rather than on valueString.
            if (addressType.getServerCode().equals(valueString)) {
                return addressType;
            }
        }
        return AddressType.NONE;
    }

}
