/*
 * Reads FAQ sections from an XML stream with a namespace-aware pull parser. XmlLoader.findStartTag
 * locates the root element, then each start tag the loop meets below it goes to
 * FaqSection.parseSection, and the results are collected in document order. The stream is closed
 * in every case. XmlLoader calls this twice per load, once for each FAQ root in FaqTags.
 */
package com.lorvidex.confirmed.utils.xml;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.models.faq_help.FaqSection;
import com.lorvidex.confirmed.utils.Reporter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Class to parse FAQs content.
 *
 */

public class FaqParser {

    /**
     * Parses FAQ content from and input stream.
     *
     * @param inputStream Stream to read the content
     * @param faqRoot Tag of the FAQ root
     *
     * @return List of {@link FaqSection} containing the parsed FAQ sections
     *
     * @throws XmlPullParserException
     * @throws IOException
     */

    static List<FaqSection> parseFaqs(InputStream inputStream, String faqRoot)
        throws XmlPullParserException, IOException {
        // Stays empty, not null, when the root tag is absent.
        List<FaqSection> content = new ArrayList<>();
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();

            myparser.setInput(inputStream, "UTF-8");

            // Returns the same parser positioned on the root start tag, or null if the document
            // has no such tag.
            XmlPullParser mainTag = XmlLoader.findStartTag(myparser, faqRoot);
            if (mainTag != null) {
                // The loop ends at the first END_TAG it reads, normally the root's closing tag;
                // text and whitespace events fall through the START_TAG check.
                while (mainTag.next() != XmlPullParser.END_TAG) {
                    if (mainTag.getEventType() == XmlPullParser.START_TAG) {
                        FaqSection section = new FaqSection();
                        section.parseSection(mainTag);

                        content.add(section);
                        // Takes one extra step after parseSection returns, before the loop's own
                        // next() runs.
                        mainTag.next();
                    }
                }
            }
        } finally {
            // Closing happens even when parsing throws. A close failure is logged and reported,
            // but it does not replace the returned list or the parsing exception.
            try {
                inputStream.close();
            } catch (IOException e1) {
                Logger.logError("loadLanguageXML: there was an error cloasing input stream. IOException: ",
                    e1);
                Reporter.reportException(e1);
            }
        }
        return content;
    }

    /**
     * Tag names for the FAQ XML; XmlLoader passes faqCategoriesRoot and faqEcommEventRoot as the
     * roots.
     */
    public static class FaqTags {
        public static String faqCategoriesRoot = "faq_categories_android";
        public static String category = "category";
        public static String questions = "questions";
        public static String string = "string";

        public static String faqEcommEventRoot = "faq_ecomm_event_android";
        public static String name = "name";
        public static String flurry = "flurry";
        public static String question = "question";
        public static String answer = "answer";
    }
}
