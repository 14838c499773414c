/*
 * Builds a FaqHelpData from an XML stream. After findStartTag locates the root, a child named tags
 * fills the header list through FaqHeader.parseHeader, and a child named categories fills the
 * topic list through FaqTopic.parseTopic. Both lists are attached to the result before parsing, so
 * items are added in place. A missing root gives empty lists rather than null. The stream is
 * closed in every case.
 */
package com.lorvidex.confirmed.utils.xml;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.models.faq_help.FaqHeader;
import com.lorvidex.confirmed.data.models.faq_help.FaqHelpData;
import com.lorvidex.confirmed.data.models.faq_help.FaqTopic;
import com.lorvidex.confirmed.utils.Reporter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Class to parse FAQ help sections content.
 *
 */

public class HelpParser {

    /**
     * Parses help paragraph content from and input stream.
     *
     * @param inputStream Stream to read the content
     * @param helpRoot Tag of the help root
     *
     * @return {@link FaqHelpData} containing the parsed content
     *
     * @throws XmlPullParserException
     * @throws IOException
     */

    static FaqHelpData parseHelp(InputStream inputStream, String helpRoot)
        throws XmlPullParserException, IOException {
        // Attached to content up front, so the loops below add straight into the result and no
        // second set call is needed.
        List<FaqHeader> tags = new ArrayList<>();
        List<FaqTopic> categories = new ArrayList<>();
        FaqHelpData content = new FaqHelpData();
        content.setTopics(categories);
        content.setHeaders(tags);
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();

            myparser.setInput(inputStream, "UTF-8");

            XmlPullParser helpAndroidTag = XmlLoader.findStartTag(myparser, helpRoot);
            if (helpAndroidTag != null) {
                // Ends at the first END_TAG read at this level; text and whitespace events fall
                // through the START_TAG check.
                while (helpAndroidTag.next() != XmlPullParser.END_TAG) {
                    if (helpAndroidTag.getEventType() == XmlPullParser.START_TAG) {
                        String name = helpAndroidTag.getName();
                        // Matching ignores case, so Tags or TAGS also select this branch, and a
                        // start tag with any other name enters neither branch.
                        if (name.equalsIgnoreCase(HelpTags.tags)) {
                            // Reads until the next END_TAG, normally the closing of tags, then
                            // returns to the outer loop.
                            while (helpAndroidTag.next() != XmlPullParser.END_TAG) {
                                if (helpAndroidTag.getEventType() == XmlPullParser.START_TAG) {
                                    FaqHeader tag = new FaqHeader();
                                    // parseHeader reads from the shared parser, so the inner
                                    // loop's next() continues from wherever it leaves the
                                    // position.
                                    tag.parseHeader(helpAndroidTag);

                                    tags.add(tag);
                                }
                            }
                        } else if (name.equalsIgnoreCase(HelpTags.categories)) {
                            // Follows the same pattern as the tags branch and produces FaqTopic
                            // entries in document order.
                            while (helpAndroidTag.next() != XmlPullParser.END_TAG) {
                                if (helpAndroidTag.getEventType() == XmlPullParser.START_TAG) {
                                    FaqTopic categoryTag = new FaqTopic();
                                    categoryTag.parseTopic(helpAndroidTag);

                                    categories.add(categoryTag);
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            // Runs even when parsing throws. A close failure is logged and reported without hiding
            // the parsing exception.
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
     * Tag names for the help XML. helpAndroid is the root that XmlLoader passes, and tags and
     * categories select the branches above.
     */
    public static class HelpTags {
        public static String tags = "tags";
        public static String tag = "tag";
        public static String categories = "categories";
        public static String categoryName = "category";
        public static String categoryId = "categoryId";
        public static String name = "name";
        public static String description = "description";

        public static String helpAndroid = "help_android";
    }
}
