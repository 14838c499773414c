/*
 * Sets MenuItemTextViewHolder's _itemButton from item_button when constructed through
 * ViewBinderBase, and nulls it in unbind.
 */
package com.lorvidex.confirmed.ui.navigation.menu;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

/**
 * Binds only _itemButton. _menuTextView comes from the base constructor through findViewById.
 */
public class MenuItemTextViewHolder_ViewBinding<T extends MenuItemTextViewHolder> extends ViewBinderBase<T> {
  public MenuItemTextViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // A missing item_button makes findRequiredView throw IllegalStateException naming the id and
    // this field.
    view = finder.findRequiredView(source, R.id.item_button, "field '_itemButton'");
    // The type comes from the field, so a view of another class fails with ClassCastException at
    // this assignment.
    target._itemButton = finder.castView(view, R.id.item_button, "field '_itemButton'");
  }

  @Override public void unbind(T target) {
    target._itemButton = null;
  }
}
