/*
 * Span helpers: one attaches a click span to the first occurrence of a substring, the other
 * replaces every URLSpan in a Spannable with a CustomPressUrlSpan that has the same URL and a link
 * color.
 */
package com.lorvidex.confirmed.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import com.lorvidex.confirmed.ui.common.movement.CustomPressUrlSpan;

public class SpanUtils {

    public static SpannableString createClickableText(String text, String clickableText, ClickableSpan span) {
        // Only the first match counts. Example: text "Read terms" and clickable "terms" give start
        // 5 and stop 10; if there is no match, indexOf returns -1 and the text comes back without
        // a span.
        int startIndex = text.indexOf(clickableText);
        int stopIndex = startIndex + clickableText.length();
        SpannableString result;
        if (startIndex >= 0) {
            result = new SpannableString(text);
            result.setSpan(span, startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            result = new SpannableString(text);
        }

        return result;
    }

    public static void replaceUrlSpans(Spannable text, int linkColor) {
        URLSpan[] urlSpans = text.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            CustomPressUrlSpan customSpan = new CustomPressUrlSpan(span.getURL(), linkColor);
            // The range is read before removeSpan, because it can no longer be looked up after
            // removal.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            // EXCLUSIVE_INCLUSIVE lets text inserted right at the link's end join the link.
            text.setSpan(customSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
