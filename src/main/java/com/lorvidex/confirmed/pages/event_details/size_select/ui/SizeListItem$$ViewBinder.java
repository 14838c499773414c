package com.lorvidex.confirmed.pages.event_details.size_select.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds _label to R.id.label. A layout missing that id fails at bind time, and unbind nulls the
 * field.
 */
public class SizeListItem$$ViewBinder<T extends com.lorvidex.confirmed.pages.event_details.size_select.ui.SizeListItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field '_label'");
    target._label = finder.castView(view, R.id.label, "field '_label'");
  }

  @Override
  public void unbind(T target) {
    target._label = null;
  }
}
