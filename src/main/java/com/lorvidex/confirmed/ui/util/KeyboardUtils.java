package com.lorvidex.confirmed.ui.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers, and the text converter the consent and info screens use.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hides the keyboard opened for the given view. A null view (nothing focused) does nothing.
     */
    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the activity's focused view; other contexts have no window to close it in.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard(context, ((Activity) context).getCurrentFocus());
        }
    }

    public static void hideKeyboardFrom(Context context, View view) {
        hideKeyboard(context, view);
    }

    public static void hide(Context context, View view) {
        hideKeyboard(context, view);
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Turns the simple markup of the content strings into styled text: Markdown links
     * [text](url), **bold**, *italic* and line breaks, next to any HTML the string already has.
     * The result is a Spannable.
     */
    public static CharSequence toSpannable(String text, Context context) {
        if (text == null) {
            text = "";
        }
        String html = text
                .replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("\\*\\*(.+?)\\*\\*", "<b>$1</b>")
                .replaceAll("(?<![*\\w])\\*(?!\\s)(.+?)(?<!\\s)\\*(?![*\\w])", "<i>$1</i>")
                .replace("\r\n", "\n")
                .replace("\n", "<br/>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * HTML string to styled text (links, bold, italic); a null string gives empty text.
     */
    public static CharSequence fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Gives the list a vertical layout and a new multi-type adapter, and returns the adapter.
     */
    public static si.garratia.inuit.android.adapter.MultiTypeAdapter setupRecyclerView(Context context, android.support.v7.widget.RecyclerView recyclerView) {
        si.garratia.inuit.android.adapter.MultiTypeAdapter adapter = new si.garratia.inuit.android.adapter.MultiTypeAdapter();
        recyclerView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
