/*
 * Decodes an email account status string into the EmailAccountStatus constant whose server code
 * equals it. An unrecognised value and a JSON null both map to EmailAccountStatus.NONE.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.EmailAccountStatus;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class EmailAccountStatusAdapter extends TypeAdapter<EmailAccountStatus> {

    @Override
    public void write(JsonWriter outputWriter, EmailAccountStatus yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public EmailAccountStatus read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            // Consuming the null keeps the reader in step with the enclosing object.
            inputReader.nextNull();
            return EmailAccountStatus.NONE;
        }
        String valueString = inputReader.nextString();
        for (EmailAccountStatus emailAccountStatus : EmailAccountStatus.values()) {
            // equals is case-sensitive and does not trim, so a different letter case or extra
            // spaces fall through to NONE.
            if (emailAccountStatus.getServerCode().equals(valueString)) {
                return emailAccountStatus;
            }
        }
        return EmailAccountStatus.NONE;
    }

}
