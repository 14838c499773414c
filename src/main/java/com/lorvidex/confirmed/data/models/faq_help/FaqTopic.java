/*
 * Fills one topic from a HelpTags.categoryName element, taking the key from the categoryId
 * attribute and the heading and body from string children named HelpTags.name and
 * HelpTags.description. Each element inside a questions child becomes a FaqItem. Any other child,
 * and any string child with another name, is passed to skip with its whole subtree, so parseTopic
 * returns the same parser on the topic's own end tag.
 */
package com.lorvidex.confirmed.data.models.faq_help;

import com.lorvidex.confirmed.utils.xml.FaqParser.FaqTags;
import com.lorvidex.confirmed.utils.xml.HelpParser.HelpTags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Single topic element. Serves FAQ and Help content that has similar structure.
 */
public class FaqTopic {

    private String key;
    private String heading;
    private String body;
    /**
     * Created empty in the constructor and returned as is by getItems, so changes made through the
     * getter change this topic.
     */
    private List<FaqItem> items;

    public FaqTopic() {
        items = new ArrayList<>();
    }

    public XmlPullParser parseTopic(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, HelpTags.categoryName);

        // parse category key at attribute
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equalsIgnoreCase(HelpTags.categoryId)) {
                // Without this attribute, key stays null and FaqHelpData.findTopic never returns
                // this topic.
                key = parser.getAttributeValue(i);
                break;
            }
        }

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equalsIgnoreCase(FaqTags.string)) {
                    // topic heading
                    parser = parseProperty(parser);
                } else if (name.equalsIgnoreCase(FaqTags.questions)) {
                    // questions
                    while (parser.next() != XmlPullParser.END_TAG) {
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            continue;
                        }

                        // readFrom leaves the parser on the item's end tag, so the loop's next()
                        // moves on and stops at the questions end tag.
                        FaqItem questionItem = new FaqItem();
                        questionItem.readFrom(parser);
                        items.add(questionItem);
                    }
                } else {
                    skip(parser);
                }
            }
        }

        return parser;
    }

    private XmlPullParser parseProperty(XmlPullParser parser) throws XmlPullParserException, IOException {
        String propName = (String)parser.getProperty(FaqTags.string);
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equalsIgnoreCase(FaqTags.name)) {
                propName = parser.getAttributeValue(i);
                break;
            }
        }

        // A string child named HelpTags.description with the text Hi sets body to Hi; an empty
        // element sets null, since getText on an end tag returns null.
        if (propName.equalsIgnoreCase(HelpTags.name)) {
            parser.next();
            heading = parser.getText();
        } else if (propName.equalsIgnoreCase(HelpTags.description)) {
            parser.next();
            body = parser.getText();
        } else {
            // skip consumes everything through this element's end tag, so returning here leaves
            // the parser where the other branches leave it.
            skip(parser);
            return parser;
        }

        // Steps from the text node onto the end tag.
        if (parser.getEventType() != XmlPullParser.END_TAG) {
            parser.next();
        }
        return parser;
    }

    private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Depth starts at 1 for the start tag already read; nested elements raise it, and the
        // matching end tag brings it to 0.
        int depth = 1;
        while (depth != 0) {
            int event = parser.next();
            if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.START_TAG) {
                depth++;
            }
        }
    }

    public String getKey() {
        return key;
    }

    public String getHeading() {
        return heading;
    }

    public String getBody() {
        return body;
    }

    public List<FaqItem> getItems() {
        return items;
    }
}
