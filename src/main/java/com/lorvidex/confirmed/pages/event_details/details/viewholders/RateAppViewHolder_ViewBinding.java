/*
 * Connects a RateAppViewHolder to its positive and negative buttons. bind fills _positiveButton
 * and then _negativeButton from their ids, reusing one local view variable, and unbind clears
 * both. No click listeners are set here.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class RateAppViewHolder_ViewBinding<T extends RateAppViewHolder> extends ViewBinderBase<T> {
  public RateAppViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  /**
   * Binds both buttons by id; a layout missing either one throws.
   */
  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_positive, "field \'_positiveButton\'");
    target._positiveButton = finder.castView(view, R.id.button_positive, "field \'_positiveButton\'");
    // The local view is reassigned here, so the first button is already stored in its field before
    // the second lookup runs.
    view = finder.findRequiredView(source, R.id.button_negative, "field \'_negativeButton\'");
    target._negativeButton = finder.castView(view, R.id.button_negative, "field \'_negativeButton\'");
  }

  /**
   * Nulls both buttons; onDestroy clears their listeners before this.
   */
  @Override public void unbind(T target) {
    target._positiveButton = null;
    target._negativeButton = null;
  }
}
