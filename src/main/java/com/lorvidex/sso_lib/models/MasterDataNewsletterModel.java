/*
 * Newsletter topic master data kept in the base attribute map, with numeric ids stored as strings
 * and parsed on read.
 */
package com.lorvidex.sso_lib.models;

import com.lorvidex.common.model.Model;

public class MasterDataNewsletterModel extends Model {

    private static final String TOPIC_ID = "topicId";
    private static final String SHORT_NAME = "shortName";
    private static final String DOMAIN_NAME = "domainName";
    private static final String LANGUAGE = "language";
    private static final String TOPIC_PARENT_ID ="topicParentId";

    public MasterDataNewsletterModel() {
        super();
    }

    public int getTopicId() {
        // Integer.parseInt throws NumberFormatException when the topic id is missing or not a
        // number.
        return Integer.parseInt(mAttributes.get(TOPIC_ID));
    }

    public void setTopicParentId(final int topicParentId) {
        // String.valueOf stores the int as its decimal text, so 42 becomes "42", which
        // getTopicParentId parses back.
        mAttributes.put(TOPIC_PARENT_ID, String.valueOf(topicParentId));
    }

    public int getTopicParentId() {
        return Integer.parseInt(mAttributes.get(TOPIC_PARENT_ID));
    }

    public void setDomainName(final String domainName) {
        mAttributes.put(DOMAIN_NAME, domainName);
    }

    public void setLanguage(final String language) {
        mAttributes.put(LANGUAGE, language);
    }

    public String getShortName() {
        return mAttributes.get(SHORT_NAME);
    }

    public String getDomainName() {
        return mAttributes.get(DOMAIN_NAME);
    }
}
