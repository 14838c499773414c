/*
 * Binds a SizeContainer's size list and selected-size text to its fields, and clears them on
 * unbind.
 */
package com.lorvidex.confirmed.pages.event_details.size_select.ui;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class SizeContainer_ViewBinding<T extends com.lorvidex.confirmed.pages.event_details.size_select.ui.SizeContainer> extends ViewBinderBase<T> {
  public SizeContainer_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override
  public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // The size list field is filled from the sizes_scrollview id, and its type comes from the
    // field.
    view = finder.findRequiredView(source, R.id.sizes_scrollview, "field '_sizeList'");
    target._sizeList = finder.castView(view, R.id.sizes_scrollview, "field '_sizeList'");
    // The size confirmation dialog's binding uses the same id, but here it is resolved against the
    // source passed to this container's bind.
    view = finder.findRequiredView(source, R.id.selected_size_text, "field '_selectedSizeText'");
    target._selectedSizeText = finder.castView(view, R.id.selected_size_text, "field '_selectedSizeText'");
  }

  @Override
  public void unbind(T target) {
    target._sizeList = null;
    target._selectedSizeText = null;
  }
}
