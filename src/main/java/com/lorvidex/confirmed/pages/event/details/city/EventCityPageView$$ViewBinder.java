/*
 * Binds the views of EventCityPageView's layout to its annotated fields and attaches click
 * handlers: the zone city button opens the city menu, and the change-city text and close button
 * close it. Every lookup is required, so a layout missing any of these ids fails in bind rather
 * than later; unbind clears the six fields.
 */
package com.lorvidex.confirmed.pages.event.details.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

public class EventCityPageView$$ViewBinder<T extends com.lorvidex.confirmed.pages.event.details.city.EventCityPageView> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_status_bar, "field '_zoneStatusBar'");
    target._zoneStatusBar = view;
    view = finder.findRequiredView(source, R.id.zone_icon, "field '_zoneIcon'");
    target._zoneIcon = finder.castView(view, R.id.zone_icon, "field '_zoneIcon'");
    view = finder.findRequiredView(source, R.id.city_menu, "field '_cityMenu'");
    target._cityMenu = view;
    view = finder.findRequiredView(source, R.id.header_switcher, "field '_headerSwitcher'");
    target._headerSwitcher = finder.castView(view, R.id.header_switcher, "field '_headerSwitcher'");
    view = finder.findRequiredView(source, R.id.city_text, "field '_cityText'");
    target._cityText = finder.castView(view, R.id.city_text, "field '_cityText'");
    // The change-city text is both a bound field and a click target, so its description names both
    // the field and the method for the error raised if the view is absent.
    view = finder.findRequiredView(source, R.id.change_city_text, "field '_changeCityText' and method 'onChangeCityTextClick'");
    target._changeCityText = finder.castView(view, R.id.change_city_text, "field '_changeCityText'");
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap does
    // not toggle the menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCityTextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.zone_city_button, "method 'onCityText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityText();
      }
    });
    view = finder.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target._zoneStatusBar = null;
    target._zoneIcon = null;
    target._cityMenu = null;
    target._headerSwitcher = null;
    target._cityText = null;
    target._changeCityText = null;
  }
}
