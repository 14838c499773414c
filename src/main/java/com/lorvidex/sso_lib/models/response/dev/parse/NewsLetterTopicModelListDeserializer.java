package com.lorvidex.sso_lib.models.response.dev.parse;

import com.lorvidex.sso_lib.models.response.dev.models.NewsLetterTopicModel;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

import o.lT;
import o.ll;
import o.lp;
import o.lq;
import o.lr;
import o.ls;

public class NewsLetterTopicModelListDeserializer implements lq<ArrayList<NewsLetterTopicModel>> {

    @Override
    public ArrayList<NewsLetterTopicModel> deserialize(lr json, Type typeOfT, lp deserCtx) throws JsonParseException {
        // An ls input returns a new empty list without reading "newsletterTopic".
        if (json instanceof ls) {
            return new ArrayList<>();
        }
        // The key is "newsletterTopic" with a lowercase t, matched exactly.
        lr jsonTopics = json.c().a.get("newsletterTopic");
        ll deserECtx = deserCtx.a;
        NewsLetterTopicModel[] topics = (NewsLetterTopicModel[]) (jsonTopics == null ? null : deserECtx.a(new lT(jsonTopics), NewsLetterTopicModel[].class));

        // Wrapping in a new ArrayList lets callers add or remove items.
        return new ArrayList<>(Arrays.asList(topics));
    }
}
