/*
 * Binds one row holder of a city list. The row background is stored on the holder and wired so
 * that a debounced tap calls onCityClick. The city name text is stored beside it. unbind clears
 * both fields.
 */
package com.lorvidex.confirmed.pages.event.details.city.adapters;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class CityListAdapter$ViewHolder_ViewBinding<T extends CityListAdapter.ViewHolder> extends ViewBinderBase<T> {
  public CityListAdapter$ViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // The whole row item, cityselection_item, takes the click, so a tap anywhere on it reaches
    // onCityClick.
    view = finder.findRequiredView(source, R.id.cityselection_item, "field '_cityBackground' and method 'onCityClick'");
    target._cityBackground = finder.castView(view, R.id.cityselection_item, "field '_cityBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCityClick();
      }
    });
    // The name view is looked up after the listener is attached, reusing the same local.
    view = finder.findRequiredView(source, R.id.cityselection_item_name, "field '_cityTextName'");
    target._cityTextName = finder.castView(view, R.id.cityselection_item_name, "field '_cityTextName'");
  }

  @Override public void unbind(T target) {
    // Clears both fields set in bind.
    target._cityBackground = null;
    target._cityTextName = null;
  }
}
