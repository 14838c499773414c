/*
 * Returns the SocialUnlinkStatus whose server code exactly equals the JSON string that was read.
 * When the value is a JSON null or matches no constant, it returns SocialUnlinkStatus.NONE.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.SocialUnlinkStatus;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class SocialUnlinkStatusAdapter extends TypeAdapter<SocialUnlinkStatus> {

    @Override
    public void write(JsonWriter outputWriter, SocialUnlinkStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public SocialUnlinkStatus read(JsonReader inputReader) throws IOException {
        // If the null were not consumed, the reader would stay on it and the next read would fail.
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return SocialUnlinkStatus.NONE;
        }
        String valueString = inputReader.nextString();
        for (SocialUnlinkStatus socialLinkStatus : SocialUnlinkStatus.values()) {
            if (socialLinkStatus.getServerCode().equals(valueString)) {
                return socialLinkStatus;
            }
        }
        // This fallback keeps an unknown code from failing the whole response.
        return SocialUnlinkStatus.NONE;
    }

}
