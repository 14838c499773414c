/*
 * Fills Menu's list, background letter and background fields from its view while ViewBinderBase's
 * constructor runs bind, and nulls them in unbind.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class Menu_ViewBinding<T extends Menu> extends ViewBinderBase<T> {
  public Menu_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // All three ids are required. Any one missing throws IllegalStateException with its resource
    // entry name and field description.
    view = finder.findRequiredView(source, R.id.menu_list, "field '_menuListView'");
    // The cast type is taken from each field's declared type.
    target._menuListView = finder.castView(view, R.id.menu_list, "field '_menuListView'");
    view = finder.findRequiredView(source, R.id.background_letter, "field '_backgroundLetter'");
    target._backgroundLetter = finder.castView(view, R.id.background_letter, "field '_backgroundLetter'");
    view = finder.findRequiredView(source, R.id.background, "field '_background'");
    target._background = finder.castView(view, R.id.background, "field '_background'");
  }

  /**
   * Reached through ViewBinderBase.unbind(), which drops its target reference afterwards, so a
   * second unbind() throws instead of running this again.
   */
  @Override public void unbind(T target) {
    target._menuListView = null;
    target._backgroundLetter = null;
    target._background = null;
  }
}
