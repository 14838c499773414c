package com.lorvidex.confirmed.utils.xml;

import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.models.group.ItemGroup;
import com.lorvidex.confirmed.utils.Reporter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

class TcUpdatesParser {

    /**
     * Parses TC updates content from and input stream.
     *
     * @param inputStream Stream to read the content
     * @param root Tag of the page to parse
     *
     * @return {@link ItemGroup} containing the parsed list of updates
     *
     * @throws XmlPullParserException
     * @throws IOException
     */
    static ItemGroup parseTcUpdates(InputStream inputStream, String root)
        throws XmlPullParserException, IOException {
        ItemGroup content = new ItemGroup();
        try {
            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            xmlFactoryObject.setNamespaceAware(true);
            XmlPullParser myparser = xmlFactoryObject.newPullParser();

            myparser.setInput(inputStream, "UTF-8");

            XmlPullParser helpAndroidTag = XmlLoader.findStartTag(myparser, root);
            if (helpAndroidTag != null) {
                List<String> lines = new ArrayList<>();
                // getAttributeValue returns null when the attribute is absent, so the title can be
                // null.
                String date = helpAndroidTag.getAttributeValue(null, "date");
                content.setTitle(date);
                // Each child is read as start tag, text, end tag. The first next() moves onto the
                // text, and the second, when there was text, moves onto the end tag, so the loop's next() reaches the
                // following child. An empty child adds null.
                while (helpAndroidTag.next() != XmlPullParser.END_TAG) {
                    if (helpAndroidTag.getEventType() == XmlPullParser.START_TAG) {
                        helpAndroidTag.next();
                        String description = readText(helpAndroidTag);
                        lines.add(description);
                        if (helpAndroidTag.getEventType() != XmlPullParser.END_TAG) {
                            helpAndroidTag.next();
                        }
                    }
                }
                // Tags are set only when the root is found; otherwise the ItemGroup is returned as
                // constructed.
                content.setTags(lines);
            }
        } finally {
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
     * Returns text only at a TEXT event; at an END_TAG it is null.
     */
    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        return parser.getText();
    }
}
