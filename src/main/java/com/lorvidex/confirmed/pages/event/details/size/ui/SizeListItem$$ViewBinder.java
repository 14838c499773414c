/*
 * Binds a SizeListItem to its label and its two line views by resource id, and clears them again
 * on unbind; the label is cast to the field's text view type, while the lines are stored as plain
 * views.
 */
package com.lorvidex.confirmed.pages.event.details.size.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.gpshopper.adidas.R;

public class SizeListItem$$ViewBinder<T extends SizeListItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.label, "field '_label'");
    target._label = finder.castView(view, R.id.label, "field '_label'");
    view = finder.findRequiredView(source, R.id.line_left, "field '_lineLeft'");
    target._lineLeft = view;
    view = finder.findRequiredView(source, R.id.line_right, "field '_lineRight'");
    target._lineRight = view;
  }

  @Override public void unbind(T target) {
    target._label = null;
    target._lineLeft = null;
    target._lineRight = null;
  }
}
