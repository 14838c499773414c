/*
 * Fills the inbox page view's toolbar, swipe-refresh layout, list view and no-items text from its
 * layout by id, and clears them again on unbind. Every view is looked up as required, and no
 * listener is attached here.
 */
package com.lorvidex.confirmed.pages.inbox;

import android.view.View;
import android.widget.ListView;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

public class InboxPageView_ViewBinding<T extends InboxPageView> extends ViewBinderBase<T> {
  public InboxPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, T target, Object source) {
    target._toolBar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'"), R.id.toolbar, "field '_toolBar'");
    target._swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field '_swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field '_swipeRefreshLayout'");
    target._listView = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field '_listView'"), R.id.listview, "field '_listView'");
    target._noItemsText = finder.castView((View) finder.findRequiredView(source, R.id.no_items_text, "field '_noItemsText'"), R.id.no_items_text, "field '_noItemsText'");
  }

  /**
   * Nulls exactly the four fields bind filled, so the page holds no reference to its views after
   * unbinding; code that runs on the page after this must not read them.
   */
  @Override public void unbind(T target) {
    target._toolBar = null;
    target._swipeRefreshLayout = null;
    target._listView = null;
    target._noItemsText = null;
  }
}
