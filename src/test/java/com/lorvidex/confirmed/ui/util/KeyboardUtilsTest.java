/*
 * Checks KeyboardUtils.toSpannable, which turns small markup into spanned text. A
 * bracket-and-parenthesis link becomes a URLSpan over its label, a double-asterisk run becomes a
 * bold StyleSpan, and the markup characters are removed.
 */
package com.lorvidex.confirmed.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardUtilsTest {

    @Test
    public void consentMarkupBecomesALinkAndBoldText() {
        CharSequence text = KeyboardUtils.toSpannable(
                "Read the [terms](https://example.org/terms) **now**", RuntimeEnvironment.getApplication());

        // Span offsets refer to the stripped text. In "Read the terms now" the link covers "terms"
        // from 9 to 14, and the bold span covers "now" from 15 to 18.
        assertEquals("Read the terms now", text.toString());
        Spanned spanned = (Spanned) text;
        URLSpan[] links = spanned.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://example.org/terms", links[0].getURL());
        assertEquals("terms", text.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        StyleSpan[] styles = spanned.getSpans(0, text.length(), StyleSpan.class);
        // Exactly one span of each kind is expected, so any extra span fails the counts.
        assertEquals(1, styles.length);
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        assertEquals("now", text.subSequence(spanned.getSpanStart(styles[0]), spanned.getSpanEnd(styles[0])).toString());
    }

    @Test
    public void missingTextGivesAnEmptySpannable() {
        // Null input yields an empty Spannable rather than null or an exception.
        CharSequence text = KeyboardUtils.toSpannable(null, RuntimeEnvironment.getApplication());
        assertTrue(text instanceof android.text.Spannable);
        assertEquals("", text.toString());
    }
}
