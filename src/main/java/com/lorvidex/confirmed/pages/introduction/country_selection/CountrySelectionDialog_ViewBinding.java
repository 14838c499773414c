/*
 * Binds the country selection dialog's RecyclerView, found under the id list, to the _countryList
 * field, and clears that field on unbind; the dialog must not touch the list before bind or after
 * unbind.
 */
package com.lorvidex.confirmed.pages.introduction.country_selection;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class CountrySelectionDialog_ViewBinding<T extends CountrySelectionDialog> extends ViewBinderBase<T> {
  public CountrySelectionDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field '_countryList'");
    target._countryList = (RecyclerView) finder.castView(view, R.id.list, "field '_countryList'");
  }

  @Override public void unbind(T target) {
    target._countryList = null;
  }
}
