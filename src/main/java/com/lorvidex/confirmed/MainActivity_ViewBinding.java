/*
 * Fills the activity's drawer layout, toolbar and menu fields from the view tree, and clears them
 * again on unbind.
 */
package com.lorvidex.confirmed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.ui.navigation.ToolBar;
import com.lorvidex.confirmed.ui.navigation.menu.Menu;

public class MainActivity_ViewBinding<T extends MainActivity> extends ViewBinderBase<T> {
  public MainActivity_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field '_drawerLayout'");
    target._drawerLayout = finder.castView(view, R.id.drawer_layout, "field '_drawerLayout'");
    // The toolbar and menu are looked up inside the drawer layout assigned just above, so the
    // drawer has to be bound first.
    view = finder.findRequiredView(target._drawerLayout, R.id.toolbar, "field '_toolBar'");
    target._toolBar = finder.castView(view, R.id.toolbar, "field '_toolBar'");
    view = finder.findRequiredView(target._drawerLayout, R.id.menu, "field '_menu'");
    target._menu = finder.castView(view, R.id.menu, "field '_menu'");
  }

  /**
   * Nulls each bound field so the target stops holding the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target._drawerLayout = null;
    target._toolBar = null;
    target._menu = null;
  }
}
