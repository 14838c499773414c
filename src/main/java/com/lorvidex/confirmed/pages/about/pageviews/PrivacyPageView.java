/*
 * Markdown page whose body is the localized privacy policy text, looked up by its key.
 */
package com.lorvidex.confirmed.pages.about.pageviews;

import com.lorvidex.confirmed.utils.managers.LanguageManager;

public class PrivacyPageView extends MarkdownPageView
{
    @Override
    protected String getMarkdownContent() {
        return LanguageManager.getStringById("privacy_policy");
    }
}
