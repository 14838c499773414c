/*
 * Binds the menu item holder's two divider views, line_left and line_right, into its fields as
 * plain Views. unbind sets both back to null.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class MenuItemViewHolder_ViewBinding<T extends MenuItemViewHolder> extends ViewBinderBase<T> {
  public MenuItemViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  /**
   * A missing line_left throws before line_right is looked up, and no binding is recorded for the
   * holder.
   */
  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_left, "field '_lineLeft'");
    target._lineLeft = view;
    view = finder.findRequiredView(source, R.id.line_right, "field '_lineRight'");
    target._lineRight = view;
  }

  @Override public void unbind(T target) {
    target._lineLeft = null;
    target._lineRight = null;
  }
}
