/*
 * Connects a CityChangeDialog to its layout. bind finds a text view and two buttons by id, stores
 * the text view and the confirm button in fields, and routes taps on confirm and cancel to the
 * dialog's onConfirmButtonClick and onCancelButtonClick. unbind clears only the two stored fields.
 */
package com.lorvidex.confirmed.pages.event.details.city.ui.dialogs;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.gpshopper.adidas.R;

public class CityChangeDialog_ViewBinding<T extends CityChangeDialog> extends ViewBinderBase<T> {
  public CityChangeDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_city_text, "field '_changeCityText'");
    target._changeCityText = finder.castView(view, R.id.change_city_text, "field '_changeCityText'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field '_confirmButton' and method 'onConfirmButtonClick'");
    target._confirmButton = finder.castView(view, R.id.btn_confirm, "field '_confirmButton'");
    // DebouncingOnClickListener lets one tap through per burst of rapid taps, so a quick double
    // tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onConfirmButtonClick();
      }
    });
    // The cancel button has no field; its view is needed only to attach the listener, so the local
    // variable is reused for it.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onCancelButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target._changeCityText = null;
    target._confirmButton = null;
  }
}
