package com.lorvidex.confirmed.ui.navigation.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds only _itemButton. _menuTextView comes from the base constructor through findViewById.
 */
public class MenuItemTextViewHolder$$ViewBinder<T extends MenuItemTextViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_button, "field '_itemButton'");
    target._itemButton = finder.castView(view, R.id.item_button, "field '_itemButton'");
  }

  @Override public void unbind(T target) {
    target._itemButton = null;
  }
}
