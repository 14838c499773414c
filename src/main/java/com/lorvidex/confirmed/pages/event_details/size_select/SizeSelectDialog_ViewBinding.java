/*
 * Binds the size selection dialog's toolbar into _toolBar, and clears it on unbind.
 */
package com.lorvidex.confirmed.pages.event_details.size_select;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

public class SizeSelectDialog_ViewBinding<T extends SizeSelectDialog> extends ViewBinderBase<T> {
  public SizeSelectDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // The field is assigned only here, so the dialog must be bound before it reads _toolBar.
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
    target._toolBar = finder.castView(view, R.id.toolbar, "field '_toolBar'");
  }

  @Override public void unbind(T target) {
    target._toolBar = null;
  }
}
