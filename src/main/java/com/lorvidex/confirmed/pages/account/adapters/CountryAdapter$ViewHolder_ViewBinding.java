/*
 * Binds the country list row holder's single label field from the view with the country label id,
 * then clears it on unbind.
 */
package com.lorvidex.confirmed.pages.account.adapters;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.gpshopper.adidas.R;

import temple.core.ui.CustomTextView;

public class CountryAdapter$ViewHolder_ViewBinding<T extends CountryAdapter.ViewHolder> extends ViewBinderBase<T> {
  public CountryAdapter$ViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(ViewBinderBase.Finder finder, T target, Object source) {
        // The lookup and cast happen in one nested expression, with explicit casts to View and
        // CustomTextView rather than relying on inference from the field type.
        target._label = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.country_label, "field '_label'"), R.id.country_label, "field '_label'");
    }

    @Override
    public void unbind(T target) {
        target._label = null;
    }
}
