package com.lorvidex.confirmed.pages.introduction.country_selection;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * Binds name_label into _countryLabel. The layout must contain that id, and the view must be a
 * MultiLanguageTextView.
 */
public class CountrySelectionAdapter$CountrySelectionViewHolder$$ViewBinder<T extends CountrySelectionAdapter.CountrySelectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_label, "field '_countryLabel'");
    target._countryLabel = (MultiLanguageTextView) finder.castView(view, R.id.name_label, "field '_countryLabel'");
  }

  @Override public void unbind(T target) {
    target._countryLabel = null;
  }
}
