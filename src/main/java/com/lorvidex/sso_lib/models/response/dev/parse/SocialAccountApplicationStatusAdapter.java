/*
 * Decodes a status string into SocialAccountApplicationStatus by matching each constant's server
 * code in declaration order. A JSON null or a value that matches nothing becomes
 * SocialAccountApplicationStatus.NONE, so the result is never null and an unknown value does not
 * abort parsing.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.SocialAccountApplicationStatus;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class SocialAccountApplicationStatusAdapter extends TypeAdapter<SocialAccountApplicationStatus> {

    @Override
    public void write(JsonWriter outputWriter, SocialAccountApplicationStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public SocialAccountApplicationStatus read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            // The null token is consumed so parsing resumes at the next field.
            inputReader.nextNull();
            return SocialAccountApplicationStatus.NONE;
        }
        // The comparison is exact, so "1" matches a code of "1" but not "01".
        String valueString = inputReader.nextString();
        for (SocialAccountApplicationStatus socialAccountApplicationStatus : SocialAccountApplicationStatus.values()) {
            if (socialAccountApplicationStatus.getServerCode().equals(valueString)) {
                return socialAccountApplicationStatus;
            }
        }
        return SocialAccountApplicationStatus.NONE;
    }

}
