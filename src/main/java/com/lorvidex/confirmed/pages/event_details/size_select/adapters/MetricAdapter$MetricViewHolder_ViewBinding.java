/*
 * Gives a MetricViewHolder its label view. bind writes the found view straight into the holder's
 * field and unbind resets it, so the holder holds the view only between those two calls.
 */
package com.lorvidex.confirmed.pages.event_details.size_select.adapters;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

/**
 * Binds _countryLabel to R.id.name_label. findRequiredView throws if the row lacks that id, and
 * unbind clears the field.
 */
public class MetricAdapter$MetricViewHolder_ViewBinding<T extends com.lorvidex.confirmed.pages.event_details.size_select.adapters.MetricAdapter.MetricViewHolder> extends ViewBinderBase<T> {
  public MetricAdapter$MetricViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override
  public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_label, "field '_countryLabel'");
    // Assigning the result to the typed field makes a view of another type fail on this line.
    target._countryLabel = finder.castView(view, R.id.name_label, "field '_countryLabel'");
  }

  @Override
  public void unbind(T target) {
    target._countryLabel = null;
  }
}
