/*
 * Extends the markdown page binding so the about page also gets its version, channel and euci text
 * views bound, with the parent's fields handled first in both bind and unbind.
 */
package com.lorvidex.confirmed.pages.about.pageviews;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class AboutPageView_ViewBinding<T extends com.lorvidex.confirmed.pages.about.pageviews.AboutPageView> extends MarkdownPageView_ViewBinding<T> {
  public AboutPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    // Calling the parent first fills the fields owned by the markdown page binding before the
    // three about-page fields below are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.version_text, "field '_versionText'");
    target._versionText = finder.castView(view, R.id.version_text, "field '_versionText'");
    view = finder.findRequiredView(source, R.id.channel_text, "field '_channelText'");
    target._channelText = finder.castView(view, R.id.channel_text, "field '_channelText'");
    view = finder.findRequiredView(source, R.id.euci_text, "field '_euciText'");
    target._euciText = finder.castView(view, R.id.euci_text, "field '_euciText'");
  }

  @Override public void unbind(T target) {
    // The parent clears its fields first, and this class then nulls only the three it set itself.
    super.unbind(target);

    target._versionText = null;
    target._channelText = null;
    target._euciText = null;
  }
}
