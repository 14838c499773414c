/*
 * Copies a markdown page's body and extras views into the target's fields and nulls them on
 * unbind. AboutPageView_ViewBinding calls this bind and unbind before handling its own fields.
 */
package com.lorvidex.confirmed.pages.about.pageviews;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

/**
 * Root binder for markdown pages: R.id.body and R.id.extras are both required, so every subclass
 * layout must contain them.
 */
public class MarkdownPageView_ViewBinding<T extends com.lorvidex.confirmed.pages.about.pageviews.MarkdownPageView> extends ViewBinderBase<T> {
  public MarkdownPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.body, "field '_bodyText'");
    target._bodyText = finder.castView(view, R.id.body, "field '_bodyText'");
    view = finder.findRequiredView(source, R.id.extras, "field '_extras'");
    target._extras = finder.castView(view, R.id.extras, "field '_extras'");
  }

  /**
   * There is no super call because this class sits directly on ViewBinderBase. Subclasses clear
   * their own fields after calling this.
   */
  @Override public void unbind(T target) {
    target._bodyText = null;
    target._extras = null;
  }
}
