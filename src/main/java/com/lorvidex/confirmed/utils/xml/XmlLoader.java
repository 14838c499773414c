/*
 * Refreshes the FAQ help, FAQ search and legal content on an AppModel from one language XML
 * source. Each of the four parses opens its own stream from StreamSource, and the parsers close
 * them. findStartTag is the shared helper the parsers use to reach their roots. An IOException or
 * XmlPullParserException restores all three previous values.
 */
package com.lorvidex.confirmed.utils.xml;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.models.AppModel;
import com.lorvidex.confirmed.data.models.group.ItemGroup;
import com.lorvidex.confirmed.data.models.faq_help.FaqContent;
import com.lorvidex.confirmed.data.models.faq_help.FaqHelpData;
import com.lorvidex.confirmed.utils.Reporter;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * API class for FAQs content acquisition.
 *
 */

public class XmlLoader {

    /**
     * Parses FAQs xml content and refreshes AppModel content.
     *
     *
     * @param appModel {@link AppModel} containing a reference to current FAQ xml content
     * @param streamSource Input stream source for FAQ's content
     *
     * @return boolean indicating if the method succeeded or not
     */
    public static boolean loadLanguage(AppModel appModel, StreamSource streamSource) {
        boolean result = true;
        // Snapshots are taken before any setter runs, so a failure in a later parse can undo
        // earlier sets that succeeded.
        FaqContent searchContent = appModel.getFaqHelpSearch();
        FaqHelpData helpContent = appModel.getFaqHelpContent();
        ItemGroup legalContent = appModel.getLegalContent();
        try {
            // openStream() is called again for each parse because each parser closes the stream it
            // was given.
            appModel.setFaqHelpContent(
                HelpParser.parseHelp(streamSource.openStream(), HelpParser.HelpTags.helpAndroid));
            // Both FAQ roots are parsed from separate streams and combined into one FaqContent. If
            // either parse fails, the help content set just above is rolled back.
            appModel.setFaqHelpSearch(new FaqContent(FaqParser
                .parseFaqs(streamSource.openStream(), FaqParser.FaqTags.faqCategoriesRoot),
                FaqParser.parseFaqs(streamSource.openStream(), FaqParser.FaqTags.faqEcommEventRoot)));
            appModel.setLegalContent(
                TcUpdatesParser.parseTcUpdates(streamSource.openStream(), "tc_updates"));
        } catch (IOException e) {
            Logger.logError("loadLanguageXML: there was an error loading the language xml. IOException: ",
                e);
            Reporter.reportException(e);
            result = false;
        } catch (XmlPullParserException e) {
            Logger.logError(
                "loadLanguageXML: there was an error loading the language xml. XmlPullParserException: ", e);
            Reporter.reportException(e);
            result = false;
        }
        // For example, if parseTcUpdates throws, help and search content were already replaced;
        // here they are set back to their snapshots along with the legal content.
        if(!result){
            appModel.setFaqHelpSearch(searchContent);
            appModel.setFaqHelpContent(helpContent);
            appModel.setLegalContent(legalContent);
        }
        return result;
    }

    /**
     * Compares names ignoring case and starts with next(), so the parser's current event is never
     * examined. Reaching END_DOCUMENT returns null.
     */
    static XmlPullParser findStartTag(XmlPullParser parser, String name)
        throws XmlPullParserException, IOException {
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String tagName = parser.getName();
                if (tagName.equalsIgnoreCase(name)) {
                    return parser;
                }
            }
        }
        return null;
    }
}
