/*
 * Builds an HTML string line by line and hands it to Html.fromHtml, which turns it into styled
 * text. Each line is trimmed and HTML-escaped, then treated as a heading, a list item, a blank
 * line or plain text. Within each of these, inline rewrites links, then bold, then italic.
 */
package com.lorvidex.confirmed.utils;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the small markdown the language content uses (headings "#", "**bold**", "*italic*",
 * "[text](url)", "- " list items, paragraphs) into styled text.
 */
public final class MarkdownUtils {

    /**
     * The link text may not contain ']' and the url may not contain ')' or whitespace, so "[a](b
     * c)" is left as literal text.
     */
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]*)\\]\\(([^)\\s]*)\\)");
    private static final Pattern BOLD = Pattern.compile("\\*\\*(.+?)\\*\\*");
    /**
     * The opening '*' may not follow another '*' or a word character, nor be followed by
     * whitespace, and the closing '*' may not be followed by '*'. So "2*3*4" stays as it is.
     */
    private static final Pattern ITALIC = Pattern.compile("(?<![*\\w])\\*(?!\\s)(.+?)\\*(?!\\*)");
    private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s*(.*)$");

    private MarkdownUtils() {
    }

    /**
     * @param withLinks when false, links keep only their text
     */
    public static CharSequence markdownToHtml(String markdown, Context context, boolean withLinks) {
        if (TextUtils.isEmpty(markdown)) {
            return "";
        }
        StringBuilder html = new StringBuilder();
        // Splitting with limit -1 keeps trailing empty lines: "a\n" gives ["a", ""], which renders
        // as "a<br><br>".
        String[] lines = markdown.replace("\r\n", "\n").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            // Escaping before any tags are added keeps '<' and '&' in the text literal; the marks
            // '#', '*', '[' and '(' are not escaped, so the patterns still find them.
            String line = TextUtils.htmlEncode(lines[i].trim());
            Matcher heading = HEADING.matcher(line);
            if (heading.matches()) {
                int level = Math.min(heading.group(1).length(), 6);
                html.append("<h").append(level).append('>').append(inline(heading.group(2), withLinks)).append("</h").append(level).append('>');
            } else if (line.startsWith("- ") || line.startsWith("* ")) {
                // "- a & b" gives "&#8226; a &amp; b<br>"; a list item always ends with a break,
                // even on the last line.
                html.append("&#8226; ").append(inline(line.substring(2), withLinks)).append("<br>");
            } else if (line.isEmpty()) {
                html.append("<br>");
            } else {
                html.append(inline(line, withLinks));
                // The last plain line gets no break, so "Hi" alone becomes just "Hi".
                if (i < lines.length - 1) html.append("<br>");
            }
        }
        return Html.fromHtml(html.toString());
    }

    private static String inline(String text, boolean withLinks) {
        String result = LINK.matcher(text).replaceAll(withLinks ? "<a href=\"$2\">$1</a>" : "$1");
        // Bold runs before italic, so "**x**" becomes <b>x</b> and is not read as italic wrapped
        // around "*x*".
        result = BOLD.matcher(result).replaceAll("<b>$1</b>");
        result = ITALIC.matcher(result).replaceAll("<i>$1</i>");
        return result;
    }
}
