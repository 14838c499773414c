/*
 * Holds one FAQ entry, with its question and answer text, an optional underlined answer part and
 * URL, a collapsed flag and an analytics event name. It can be parsed from an XML element.
 * parseXml reads the element's event attribute and then passes each child start tag to
 * parseString, which fills the question or the answer according to the child's name attribute. As
 * a Parcelable it carries only the four text fields.
 */
package com.lorvidex.confirmed.data.vo.app;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.data.constants.FaqXmlConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents an FAQ item data, including questions and answer strings.
 */
@SuppressWarnings({ "UnusedDeclaration", "unused" })
public class FaqItemVO implements Parcelable {
    private static final String TAG = FaqItemVO.class.getSimpleName();

    public String question;
    public String answer;
    public String answerUnderline;
    public String url;
    // Defaults to true, so every new or unparcelled item starts collapsed. This flag is not
    // written to the parcel.
    public boolean isCollapsed = true;
    public String flurryEvent;

    public FaqItemVO() {}

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Only question, answer, answerUnderline and url are written, in that order. After a round
    // trip isCollapsed is back to true and flurryEvent is null.
    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(question);
        out.writeString(answer);
        out.writeString(answerUnderline);
        out.writeString(url);
    }

    public static final Creator<FaqItemVO> CREATOR = new Creator<FaqItemVO>()
    {
        @Override
        public FaqItemVO createFromParcel(Parcel in)
        {
            return new FaqItemVO(in);
        }

        @Override
        public FaqItemVO[] newArray(int size)
        {
            return new FaqItemVO[size];
        }
    };

    protected FaqItemVO(Parcel in)
    {
        question = in.readString();
        answer = in.readString();
        answerUnderline = in.readString();
        url = in.readString();
    }

    public FaqItemVO(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public FaqItemVO(String question, String answer, String answerUnderline, String url) {
        this.question = question;
        this.answer = answer;
        this.answerUnderline = answerUnderline;
        this.url = url;
    }

    // If the parser is not on a start tag, it is returned untouched and nothing is read. Otherwise
    // the element is consumed through its end tag, and that end tag is where the parser is left
    // for the caller.
    public XmlPullParser parseXml(XmlPullParser xml) throws XmlPullParserException, IOException {
        if (xml.getEventType() != XmlPullParser.START_TAG) {
            return xml;
        }

        // extract the flurry event attribute
        for (int i = 0; i < xml.getAttributeCount(); ++i) {
            String key = xml.getAttributeName(i);

            // Attribute names are compared ignoring case, and only the first matching attribute is
            // used.
            if (key.equalsIgnoreCase(FaqXmlConstants.FLURRY_ATTRIBUTE)) {
                flurryEvent = xml.getAttributeValue(i);
                break;
            }
        }

        while (xml.next() != XmlPullParser.END_TAG) {
            if (xml.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            // parseString leaves the parser on the child's end tag, so the loop's next() reaches
            // the next sibling or this item's own end tag.
            xml = parseString(xml);
        }

        return xml;
    }

    @SuppressWarnings("WeakerAccess")
    private XmlPullParser parseString(XmlPullParser xml) throws XmlPullParserException, IOException {
        // Get string name from attributes of 'string' tag:
        String requestedStringName = (String) xml.getProperty(FaqXmlConstants.STRING_TAG);

        // extract the name attribute
        for (int i = 0; i < xml.getAttributeCount(); ++i) {
            String key = xml.getAttributeName(i);

            if (key.equalsIgnoreCase(FaqXmlConstants.NAME_ATTRIBUTE)) {
                requestedStringName = xml.getAttributeValue(i);
                break;
            }
        }

        // Each branch steps once onto the element's text. The element is therefore expected to
        // hold a single text node. A child with any other name is skipped, and its text is left
        // unread.
        if (requestedStringName.equalsIgnoreCase(FaqXmlConstants.QUESTION_TYPE)) {
            xml.next();
            question = xml.getText();
        } else if (requestedStringName.equalsIgnoreCase(FaqXmlConstants.ANSWER_TYPE)) {
            xml.next();
            answer = xml.getText();
        } else {
            xml.next();
        }

        // This moves from the text to the string's end tag, so the
        // caller's next() continues past the element.
        xml.next();
        return xml;
    }
}
