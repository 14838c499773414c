package com.lorvidex.confirmed.pages.event_details.size_select.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds _sizeList and _selectedSizeText by id. Both are required, so a layout missing either id
 * fails at bind time. unbind nulls both fields.
 */
public class SizeContainer$$ViewBinder<T extends com.lorvidex.confirmed.pages.event_details.size_select.ui.SizeContainer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sizes_scrollview, "field '_sizeList'");
    target._sizeList = finder.castView(view, R.id.sizes_scrollview, "field '_sizeList'");
    view = finder.findRequiredView(source, R.id.selected_size_text, "field '_selectedSizeText'");
    target._selectedSizeText = finder.castView(view, R.id.selected_size_text, "field '_selectedSizeText'");
  }

  @Override
  public void unbind(T target) {
    target._sizeList = null;
    target._selectedSizeText = null;
  }
}
