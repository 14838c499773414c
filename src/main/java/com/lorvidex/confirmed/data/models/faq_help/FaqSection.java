/*
 * Collects a section title and its FaqItems from XML. parseSection drives the parser forward,
 * hands each question element to FaqItem.readFrom and returns the same parser on the section's end
 * tag.
 */
package com.lorvidex.confirmed.data.models.faq_help;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.utils.xml.FaqParser.FaqTags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * FAQ content section.
 */
public class FaqSection {
    private String title;
    /**
     * Created empty in the constructor so parseSection can append without a null check; parsing
     * twice appends to the same list.
     */
    private List<FaqItem> items;

    public FaqSection() {
        items = new ArrayList<>();
    }

    /**
     * Parser must be on a category start tag, or require throws. A string child gives the title
     * and a questions child gives FaqItems. Other elements are logged and skipped.
     */
    public XmlPullParser parseSection(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, FaqTags.category);

        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equalsIgnoreCase(FaqTags.string)) {
                // section heading
                parser.next();
                title = parser.getText();
                // For an empty title element, next() lands straight on the end tag with a null
                // title; stepping past it here would make the outer next() skip an event.
                if (parser.getEventType() != XmlPullParser.END_TAG) {
                    parser.next();
                }
            } else if (name.equalsIgnoreCase(FaqTags.questions)) {
                // questions
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }

                    // readFrom leaves the parser on the item's end tag, so the next() above moves
                    // to the following item and the loop stops at the questions end tag.
                    FaqItem questionItem = new FaqItem();
                    questionItem.readFrom(parser);
                    items.add(questionItem);
                }
            } else {
                Logger.logErrorMessage("Unknown xml element: " + parser.getEventType() + " - " + parser.getName());
                skipElement(parser);
            }
        }

        return parser;
    }

    private static void skipElement(XmlPullParser parser)
            throws XmlPullParserException, IOException {
        // Starts at depth 1 for the start tag already read and stops on its matching end tag; for
        // <x><y/></x> the depth goes 2, 1, 0.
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

}
