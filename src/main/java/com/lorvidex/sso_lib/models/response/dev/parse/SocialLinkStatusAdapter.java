/*
 * Reads a link status string and returns the SocialLinkStatus whose server code equals it. A JSON
 * null or an unknown code gives SocialLinkStatus.NONE.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.SocialLinkStatus;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class SocialLinkStatusAdapter extends TypeAdapter<SocialLinkStatus> {

    @Override
    public void write(JsonWriter outputWriter, SocialLinkStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public SocialLinkStatus read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return SocialLinkStatus.NONE;
        }
        // A JSON number is read as its text, so 2 is compared as "2".
        String valueString = inputReader.nextString();
        for (SocialLinkStatus socialLinkStatus : SocialLinkStatus.values()) {
            // The scan stops at the first equal code, in declaration order.
            if (socialLinkStatus.getServerCode().equals(valueString)) {
                return socialLinkStatus;
            }
        }
        return SocialLinkStatus.NONE;
    }

}
