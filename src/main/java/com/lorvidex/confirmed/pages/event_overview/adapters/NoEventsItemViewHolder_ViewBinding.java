/*
 * Binds the title and body texts of the no-events list item holder, and nulls them on unbind.
 */
package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class NoEventsItemViewHolder_ViewBinding<T extends NoEventsItemViewHolder> extends ViewBinderBase<T> {
  public NoEventsItemViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // Both texts are required lookups described by their field names, and castView gives each one
    // its field's type.
    view = finder.findRequiredView(source, R.id.title, "field '_titleText'");
    target._titleText = finder.castView(view, R.id.title, "field '_titleText'");
    view = finder.findRequiredView(source, R.id.body, "field '_bodyText'");
    target._bodyText = finder.castView(view, R.id.body, "field '_bodyText'");
  }

  /**
   * Clearing both fields stops the holder from keeping references to the item's views.
   */
  @Override public void unbind(T target) {
    target._titleText = null;
    target._bodyText = null;
  }
}
