/*
 * Shows the about screen. The base markdown view renders the localized "about_confirmed" text as
 * the body, then this class makes the extras area and the version line visible.
 */
package com.lorvidex.confirmed.pages.about.pageviews;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.paging.Page;
import com.lorvidex.confirmed.utils.managers.LanguageManager;

import o.HostActivity;

import temple.core.ui.CustomTextView;

public class AboutPageView extends MarkdownPageView
{
    private static final String TAG = AboutPageView.class.getSimpleName();

    @BindView (R.id.version_text) protected CustomTextView _versionText;
    @BindView (R.id.channel_text) protected CustomTextView _channelText;
    @BindView (R.id.euci_text) protected CustomTextView _euciText;

    @Override
    public void create(HostActivity activity, Page page, View convertView, Bundle args) {
        // super.create must run first, because the base create binds the fields and renders the
        // body that this method relies on.
        super.create(activity, page, convertView, args);

        _extras.setVisibility(View.VISIBLE);
        // The version line is looked up by its language key, with a second argument passed to the
        // language manager.
        _versionText.setText(LanguageManager.getStringById("about_adidas_version", "4.3"));
        _versionText.setVisibility(View.VISIBLE);
    }

    @Override
    protected String getMarkdownContent() {
        return LanguageManager.getStringById("about_confirmed");
    }
}
