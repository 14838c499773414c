/*
 * Connects a SizeContainer to its child views: bind looks up the scroll list and the two range
 * indicators by resource id in the given source, casts each to its field type and stores it in the
 * container. Unbind clears those same fields. The text passed with each id names the field in the
 * error raised when a required view is missing.
 */
package com.lorvidex.confirmed.pages.event.details.size.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

public class SizeContainer$$ViewBinder<T extends SizeContainer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sizes_scrollview, "field '_sizeList'");
    target._sizeList = finder.castView(view, R.id.sizes_scrollview, "field '_sizeList'");
    view = finder.findRequiredView(source, R.id.size_range_indicator_top, "field '_topIndicatorView'");
    target._topIndicatorView = finder.castView(view, R.id.size_range_indicator_top, "field '_topIndicatorView'");
    view = finder.findRequiredView(source, R.id.size_range_indicator_bottom, "field '_bottomIndicatorView'");
    target._bottomIndicatorView = finder.castView(view, R.id.size_range_indicator_bottom, "field '_bottomIndicatorView'");
  }

  @Override public void unbind(T target) {
    target._sizeList = null;
    target._topIndicatorView = null;
    target._bottomIndicatorView = null;
  }
}
