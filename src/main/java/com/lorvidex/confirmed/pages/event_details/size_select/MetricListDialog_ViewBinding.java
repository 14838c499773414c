/*
 * Binds a metric list dialog's list and background views to its fields, and clears both on unbind.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.support.v7.widget.RecyclerView;
import android.view.View;


import com.lorvidex.confirmed.R;

public class MetricListDialog_ViewBinding<T extends MetricListDialog> extends ViewBinderBase<T> {
  public MetricListDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // castView infers the list's type from the _list field.
    view = finder.findRequiredView(source, R.id.list, "field '_list'");
    target._list = finder.castView(view, R.id.list, "field '_list'");
    // The background is stored without a cast, so any View type works for it.
    view = finder.findRequiredView(source, R.id.background, "field '_background'");
    target._background = view;
  }

  @Override public void unbind(T target) {
    target._list = null;
    target._background = null;
  }
}
