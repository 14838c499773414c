/*
 * Reads one help header from an XmlPullParser, taking the key from the categoryId attribute and
 * the text from a string child named by HelpTags.name. parseHeader needs the parser on a
 * HelpTags.tag start tag and returns the same parser on the header's end tag.
 */
package com.lorvidex.confirmed.data.models.faq_help;

import com.lorvidex.confirmed.utils.xml.FaqParser.FaqTags;
import com.lorvidex.confirmed.utils.xml.HelpParser.HelpTags;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * FAQ list item.
 */
public class FaqHeader {

    private String key;
    private String text;

    public FaqHeader() {
    }

    public XmlPullParser parseHeader(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, HelpTags.tag);

        // parse category key at attribute
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equalsIgnoreCase(HelpTags.categoryId)) {
                key = parser.getAttributeValue(i);
                break;
            }
        }

        // The loop ends at the first end tag it sees, so it relies on every child start tag being
        // a string element, whose end tag parseProperty consumes.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equalsIgnoreCase(FaqTags.string)) {
                    // topic text
                    parser = parseProperty(parser);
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

        // Only a name attribute matching HelpTags.name, ignoring case, sets text; an empty element
        // sets it to null, as getText on an end tag returns null.
        if (propName.equalsIgnoreCase(HelpTags.name)) {
            parser.next();
            text = parser.getText();
        }

        // Leaves the parser on the child's end tag so the caller's next() moves to the following
        // sibling.
        while (parser.getEventType() != XmlPullParser.END_TAG) {
            parser.next();
        }
        return parser;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

}
