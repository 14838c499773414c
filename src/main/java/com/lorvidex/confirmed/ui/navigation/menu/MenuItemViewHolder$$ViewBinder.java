package com.lorvidex.confirmed.ui.navigation.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds the side lines as plain views. Both ids must exist in listitem_menu_button, the only
 * layout that uses this holder.
 */
public class MenuItemViewHolder$$ViewBinder<T extends MenuItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
