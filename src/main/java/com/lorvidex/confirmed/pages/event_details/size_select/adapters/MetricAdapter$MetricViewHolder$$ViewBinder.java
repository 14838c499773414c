package com.lorvidex.confirmed.pages.event_details.size_select.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds _countryLabel to R.id.name_label. findRequiredView throws if the row lacks that id, and
 * unbind clears the field.
 */
public class MetricAdapter$MetricViewHolder$$ViewBinder<T extends com.lorvidex.confirmed.pages.event_details.size_select.adapters.MetricAdapter.MetricViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_label, "field '_countryLabel'");
    target._countryLabel = finder.castView(view, R.id.name_label, "field '_countryLabel'");
  }

  @Override
  public void unbind(T target) {
    target._countryLabel = null;
  }
}
