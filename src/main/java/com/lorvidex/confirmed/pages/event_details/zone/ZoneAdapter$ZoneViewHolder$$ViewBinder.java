package com.lorvidex.confirmed.pages.event_details.zone;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * Binds the row's name_label to _countryLabel, failing if the id is missing. unbind nulls the
 * field.
 */
public class ZoneAdapter$ZoneViewHolder$$ViewBinder<T extends ZoneAdapter.ZoneViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.name_label, "field '_countryLabel'");
    target._countryLabel = finder.castView(view, R.id.name_label, "field '_countryLabel'");
  }

  @Override public void unbind(T target) {

    target._countryLabel = null;
  }
}
