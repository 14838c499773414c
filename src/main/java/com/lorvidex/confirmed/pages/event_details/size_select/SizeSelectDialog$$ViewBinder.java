package com.lorvidex.confirmed.pages.event_details.size_select;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

/**
 * Binds the toolbar by id. A missing view fails in bind, and unbind clears the field.
 */
public class SizeSelectDialog$$ViewBinder<T extends SizeSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
    target._toolBar = finder.castView(view, R.id.toolbar, "field '_toolBar'");
  }

  @Override public void unbind(T target) {
    target._toolBar = null;
  }
}
