/*
 * Connects a country row's label view to its view holder: bind looks up name_label in the row and
 * stores it in _countryLabel, and unbind clears that field again.
 */
package com.lorvidex.confirmed.pages.introduction.country_selection;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * Binds name_label into _countryLabel. The layout must contain that id, and the view must be a
 * MultiLanguageTextView.
 */
public class CountrySelectionAdapter$CountrySelectionViewHolder_ViewBinding<T extends CountrySelectionAdapter.CountrySelectionViewHolder> extends ViewBinderBase<T> {
  public CountrySelectionAdapter$CountrySelectionViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, T target, Object source) {
    View view;
    // The description string only labels the error findRequiredView raises when the row layout
    // lacks name_label.
    view = finder.findRequiredView(source, R.id.name_label, "field '_countryLabel'");
    target._countryLabel = (MultiLanguageTextView) finder.castView(view, R.id.name_label, "field '_countryLabel'");
  }

  /**
   * After this the holder's _countryLabel is null until the next bind, so it must not be read
   * between the two.
   */
  @Override public void unbind(T target) {
    target._countryLabel = null;
  }
}
