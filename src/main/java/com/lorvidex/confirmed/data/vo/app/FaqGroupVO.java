/*
 * Parses one FAQ category element from an XmlPullParser into a category title and a list of
 * question items. The parser must sit on the category start tag. A string child supplies the
 * title, and each child of the questions element is handed to FaqItemVO.parseXml, which consumes
 * that child through its own end tag. The parser is returned positioned on the category's end tag,
 * so the caller continues from there.
 */
package com.lorvidex.confirmed.data.vo.app;

import com.lorvidex.confirmed.data.constants.FaqXmlConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents a grouping of FAQ items under a category.
 */
@SuppressWarnings("UnusedDeclaration")
public class FaqGroupVO {
    private static final String TAG = FaqGroupVO.class.getSimpleName();

    private String _category;
    private List<FaqItemVO> _items;

    /**
     * The given list is stored as is, not copied, so later changes by the caller show through
     * getItems.
     */
    public FaqGroupVO(String category, List<FaqItemVO> items) {
        _items = items;
        _category = category;
    }

    /**
     * Starts with an empty list so that parseXml can add items. The category stays null until
     * parseXml reads a string tag.
     */
    public FaqGroupVO() {
        _items = new ArrayList<FaqItemVO>();
    }

    public String getCategory() {
        return _category;
    }

    public List<FaqItemVO> getItems() {
        return _items;
    }

    public XmlPullParser parseXml(XmlPullParser xml) throws XmlPullParserException, IOException {
        // require throws XmlPullParserException unless the parser is on a category start tag,
        // which stops parsing at a misplaced position before any state is changed.
        xml.require(XmlPullParser.START_TAG, null, FaqXmlConstants.CATEGORY_TAG);

        String currentTag;

        while (xml.next() != XmlPullParser.END_TAG) {
            if (xml.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            currentTag = xml.getName();

            // The first next() moves onto the text node holding the title. The second moves onto
            // the string's end tag, so the loop's next() steps past the element instead of ending
            // the category early.
            if (currentTag.equalsIgnoreCase(FaqXmlConstants.STRING_TAG)) {
                // parse in content
                xml.next();
                _category = xml.getText();
                xml.next();
            } else if (currentTag.equalsIgnoreCase(FaqXmlConstants.QUESTIONS_TAG)) {
                // This loop ends at the questions end tag. Each child start tag becomes one
                // FaqItemVO, and because parseXml leaves the parser on that child's end tag, the
                // following next() reaches the next sibling.
                while (xml.next() != XmlPullParser.END_TAG) {
                    if (xml.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }

                    FaqItemVO item = new FaqItemVO();
                    item.parseXml(xml);
                    _items.add(item);
                }
            } else { // if an event was missed
                xml.getEventType();
                xml.getName();
            }
        }
        return xml;
    }
}
