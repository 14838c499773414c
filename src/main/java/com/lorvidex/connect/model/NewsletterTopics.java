/*
 * Collects NewsletterTopic entries in a LinkedList serialized under newsletterTopic; add appends
 * in order and keeps duplicates.
 */
package com.lorvidex.connect.model;

import java.util.LinkedList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NewsletterTopics {

    @SerializedName("newsletterTopic")
    List<NewsletterTopic> topics = new LinkedList<>();

    public void add(NewsletterTopic topic) {
        topics.add(topic);
    }
}
