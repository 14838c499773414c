/*
 * Binds a single size list item's label into _label, and clears it on unbind.
 */
package com.lorvidex.confirmed.pages.event_details.size_select.ui;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class SizeListItem_ViewBinding<T extends com.lorvidex.confirmed.pages.event_details.size_select.ui.SizeListItem> extends ViewBinderBase<T> {
  public SizeListItem_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override
  public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // Only one view is bound, so the item's layout needs just the label id.
    view = finder.findRequiredView(source, R.id.label, "field '_label'");
    target._label = finder.castView(view, R.id.label, "field '_label'");
  }

  @Override
  public void unbind(T target) {
    target._label = null;
  }
}
