/*
 * Binds a gallery view holder's gallery view and reservation text by id, and clears both on
 * unbind.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class GalleryViewHolder_ViewBinding<T extends GalleryViewHolder> extends ViewBinderBase<T> {
  public GalleryViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // The escaped quotes in the description string are the same as plain single quotes in a Java
    // string literal.
    view = finder.findRequiredView(source, R.id.gallery, "field \'_gallery\'");
    target._gallery = finder.castView(view, R.id.gallery, "field \'_gallery\'");
    view = finder.findRequiredView(source, R.id.reservation_text, "field \'_reservationText\'");
    target._reservationText = finder.castView(view, R.id.reservation_text, "field \'_reservationText\'");
  }

  @Override public void unbind(T target) {
    target._gallery = null;
    target._reservationText = null;
  }
}
