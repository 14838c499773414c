/*
 * Holds one FAQ entry parsed from an XML item element that can also be passed through a Parcel.
 * readFrom takes the category from the FaqTags.flurry attribute and hands each child to
 * parseProperty, which fills question or answer.
 */
package com.lorvidex.confirmed.data.models.faq_help;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvidex.confirmed.utils.xml.FaqParser.FaqTags;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * FAQ item element
 */
public class FaqItem implements Parcelable {

    private String question;
    private String answer;
    private String summary;
    private String note;
    private String category;

    public static final Creator<FaqItem> CREATOR = new Creator<FaqItem>() {
        @Override
        public FaqItem createFromParcel(Parcel source) {
            return new FaqItem(source);
        }

        @Override
        public FaqItem[] newArray(int size) {
            return new FaqItem[size];
        }
    };

    public FaqItem() {

    }

    /**
     * Reads the five strings in the exact order writeToParcel writes them; changing one order
     * without the other swaps fields.
     */
    protected FaqItem(Parcel in) {
        question = in.readString();
        answer = in.readString();
        summary = in.readString();
        note = in.readString();
        category = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(summary);
        dest.writeString(note);
        dest.writeString(category);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public XmlPullParser readFrom(XmlPullParser parser) throws XmlPullParserException, IOException {

        // When the parser is not on a start tag, nothing is read and the item stays empty.
        if (parser.getEventType() == XmlPullParser.START_TAG) {
            // flurry category
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                if (parser.getAttributeName(i).equalsIgnoreCase(FaqTags.flurry)) {
                    category = parser.getAttributeValue(i);
                    break;
                }
            }

            // parseProperty consumes each child's end tag, so this loop ends on the item's own end
            // tag.
            while (parser.next() != XmlPullParser.END_TAG) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    parser = parseProperty(parser);
                }
            }
        }

        // parseProperty returns its argument, so this is the same parser object, already advanced,
        // and callers may ignore it.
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

        // Matches on the name attribute ignoring case; an empty element sets the field to null,
        // since next() lands on the end tag, where getText returns null.
        if (propName.equalsIgnoreCase(FaqTags.question)) {
            parser.next();
            question = parser.getText();
        } else if (propName.equalsIgnoreCase(FaqTags.answer)) {
            parser.next();
            answer = parser.getText();
        }

        // Steps past the text, or past another property's content that has no nested elements,
        // onto the end tag.
        while (parser.getEventType() != XmlPullParser.END_TAG) {
            parser.next();
        }
        return parser;
    }


    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
