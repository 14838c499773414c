/*
 * Markdown page whose body is the localized Android terms and conditions text, looked up by key.
 */
package com.lorvidex.confirmed.pages.about.pageviews;

import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class TermsPageView extends MarkdownPageView
{
    @Override
    protected String getMarkdownContent() {
        return LanguageManager.getStringById("terms_and_conditions_android");
    }
}
