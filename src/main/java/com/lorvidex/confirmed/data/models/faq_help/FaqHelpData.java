/*
 * Holds the parsed help headers and topics and finds a topic by key.
 */
package com.lorvidex.confirmed.data.models.faq_help;

import java.util.List;

public class FaqHelpData {

    private List<FaqHeader> headers;
    private List<FaqTopic> topics;

    public List<FaqHeader> getHeaders() {
        return headers;
    }

    public void setHeaders(List<FaqHeader> headers) {
        this.headers = headers;
    }

    public List<FaqTopic> getTopics() {
        return topics;
    }

    public void setTopics(List<FaqTopic> topics) {
        this.topics = topics;
    }

    /**
     * Returns the first topic whose key equals the argument, case-sensitively; null when topics is
     * unset or nothing matches, and a null key on either side never matches.
     */
    public FaqTopic findTopic(String key) {
        FaqTopic result = null;

        if (topics != null) {
            for (FaqTopic ti: topics) {
                String topicKey = ti.getKey();
                if ((topicKey != null) && topicKey.equals(key)) {
                    result = ti;
                    break;
                }
            }
        }

        return result;
    }
}
