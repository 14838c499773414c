/*
 * Reads a wrapper object whose single, unchecked key holds an array of social account objects, and
 * builds one SocialAccountModel per entry from its socialSource and technicalAppID fields. A JSON
 * null for the whole value gives an empty list, and a null or missing field inside an entry leaves
 * that field as "".
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.SocialAccountModel;

import java.io.IOException;
import java.util.ArrayList;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class SocialAccountModelListAdapter extends TypeAdapter<ArrayList<SocialAccountModel>> {


    @Override
    public void write(JsonWriter outputWriter, ArrayList<SocialAccountModel> yesNoBooleanValue) throws IOException {
        //Not implemented
    }

    @Override
    public ArrayList<SocialAccountModel> read(JsonReader inputReader) throws IOException {
        if (inputReader.peek() == JsonToken.NULL) {
            inputReader.nextNull();
            return new ArrayList<>();
        }

        ArrayList<SocialAccountModel> socialAccounts = new ArrayList<>();
        inputReader.beginObject();
        inputReader.nextName();
        inputReader.beginArray();
        while (inputReader.hasNext()) {
            inputReader.beginObject();
            String socialSource = "";
            String technicalAppId = "";
            while (inputReader.hasNext()) {
                String fieldName = inputReader.nextName();
                // The null check comes before the name match, so a null socialSource or
                // technicalAppID is consumed and keeps its "" default instead of making nextString
                // fail on the null token.
                if (inputReader.peek() == JsonToken.NULL) {
                    inputReader.nextNull();
                } else if ("socialSource".equals(fieldName)) {
                    socialSource = inputReader.nextString();
                } else if ("technicalAppID".equals(fieldName)) {
                    technicalAppId = inputReader.nextString();
                } else {
                    inputReader.skipValue();
                }
            }
            socialAccounts.add(new SocialAccountModel(socialSource, technicalAppId));

            inputReader.endObject();
        }
        inputReader.endArray();
        inputReader.endObject();
        return socialAccounts;
    }

}
