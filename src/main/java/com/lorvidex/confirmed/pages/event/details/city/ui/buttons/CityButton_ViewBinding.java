/*
 * Wires the views of a city button's layout into the fields of a CityButton. bind looks each view
 * up by resource id in the given source and stores it, and unbind sets the same four fields back
 * to null. bind must run before the target reads these fields, and after unbind they read as null.
 */
package com.lorvidex.confirmed.pages.event.details.city.ui.buttons;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.gpshopper.adidas.R;

public class CityButton_ViewBinding<T extends CityButton> extends ViewBinderBase<T> {
  public CityButton_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // _bottomLine is stored as the found View itself, with no castView step, so it is held as a
    // plain View.
    view = finder.findRequiredView(source, R.id.bottom_line, "field '_bottomLine'");
    target._bottomLine = view;
    view = finder.findRequiredView(source, R.id.button_label, "field '_buttonLabel'");
    target._buttonLabel = finder.castView(view, R.id.button_label, "field '_buttonLabel'");
    view = finder.findRequiredView(source, R.id.city_name, "field '_cityLabel'");
    target._cityLabel = finder.castView(view, R.id.city_name, "field '_cityLabel'");
    view = finder.findRequiredView(source, R.id.button_icon, "field '_buttonIcon'");
    target._buttonIcon = finder.castView(view, R.id.button_icon, "field '_buttonIcon'");
  }

  @Override public void unbind(T target) {
    target._bottomLine = null;
    target._buttonLabel = null;
    target._cityLabel = null;
    target._buttonIcon = null;
  }
}
