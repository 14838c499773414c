/*
 * Attaches a ZoneViewHolder row to its label. bind looks the view up in the row and stores it on
 * the holder, and unbind drops that one reference again.
 */
package com.lorvidex.confirmed.pages.event_details.zone;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * Binds the row's name_label to _countryLabel, failing if the id is missing. unbind nulls the
 * field.
 */
public class ZoneAdapter$ZoneViewHolder_ViewBinding<T extends ZoneAdapter.ZoneViewHolder> extends ViewBinderBase<T> {
  public ZoneAdapter$ZoneViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.name_label, "field '_countryLabel'");
    // Both row holders bind R.id.name_label into a field of the same name, so a row layout for
    // either one must provide that id.
    target._countryLabel = finder.castView(view, R.id.name_label, "field '_countryLabel'");
  }

  @Override public void unbind(T target) {

    target._countryLabel = null;
  }
}
