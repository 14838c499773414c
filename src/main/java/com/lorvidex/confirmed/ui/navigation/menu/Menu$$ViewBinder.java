package com.lorvidex.confirmed.ui.navigation.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

public class Menu$$ViewBinder<T extends Menu> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_list, "field '_menuListView'");
    target._menuListView = finder.castView(view, R.id.menu_list, "field '_menuListView'");
    view = finder.findRequiredView(source, R.id.background_letter, "field '_backgroundLetter'");
    target._backgroundLetter = finder.castView(view, R.id.background_letter, "field '_backgroundLetter'");
    view = finder.findRequiredView(source, R.id.background, "field '_background'");
    target._background = finder.castView(view, R.id.background, "field '_background'");
  }

  @Override public void unbind(T target) {
    target._menuListView = null;
    target._backgroundLetter = null;
    target._background = null;
  }
}
