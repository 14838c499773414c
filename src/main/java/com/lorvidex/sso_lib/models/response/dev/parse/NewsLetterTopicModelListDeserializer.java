/*
 * Pulls the "newsletterTopic" array out of a wrapper object and turns it, through the Gson
 * context, into a resizable ArrayList of NewsLetterTopicModel. A JsonNull input or an absent key
 * gives an empty list rather than null.
 */
package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.NewsLetterTopicModel;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class NewsLetterTopicModelListDeserializer implements JsonDeserializer<ArrayList<NewsLetterTopicModel>> {

    @Override
    public ArrayList<NewsLetterTopicModel> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext deserCtx) throws JsonParseException {
        if (json instanceof JsonNull) {
            return new ArrayList<>();
        }
        // The key is the all-lower-case "newsletterTopic", and getAsJsonObject throws if the
        // element is not an object.
        JsonElement jsonTopics = json.getAsJsonObject().get("newsletterTopic");
        NewsLetterTopicModel[] topics = (NewsLetterTopicModel[]) (jsonTopics == null ? null : deserCtx.deserialize(jsonTopics, NewsLetterTopicModel[].class));

        return topics == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(topics));
    }
}
