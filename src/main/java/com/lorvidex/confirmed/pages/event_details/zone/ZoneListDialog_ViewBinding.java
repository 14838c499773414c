/*
 * Binds a zone list dialog's list and background views, and clears both on unbind.
 */
package com.lorvidex.confirmed.pages.event_details.zone;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.support.v7.widget.RecyclerView;
import android.view.View;


import com.lorvidex.confirmed.R;

public class ZoneListDialog_ViewBinding<T extends ZoneListDialog> extends ViewBinderBase<T> {
  public ZoneListDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // castView takes the list's type from the _list field.
    view = finder.findRequiredView(source, R.id.list, "field '_list'");
    target._list = finder.castView(view, R.id.list, "field '_list'");
    // No cast is applied, so _background can be any View.
    view = finder.findRequiredView(source, R.id.background, "field '_background'");
    target._background = view;
  }

  @Override public void unbind(T target) {
    target._list = null;
    target._background = null;
  }
}
