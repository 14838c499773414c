/*
 * Binds the country-selection layout to the fragment. It finds the spinner and the continue button
 * and routes the button's debounced clicks to onSelectCountryClicked. unbind clears both fields
 * and removes the click listener.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class CountrySelectionFragment_ViewBinding<T extends CountrySelectionFragment> extends BaseFragment_ViewBinding<T> {
  private View continueButtonView;

  public CountrySelectionFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.spinner = Utils.findRequiredViewAsType(source, R.id.country_selection_spinner, "field 'spinner'", Spinner.class);
    // The lookup fails if the layout lacks this view; the description string names the field and
    // method in that error.
    View continueButton = Utils.findRequiredView(source, R.id.country_selection_continue_button, "field 'continueButton' and method 'onSelectCountryClicked'");
    target.continueButton = Utils.castView(continueButton, R.id.country_selection_continue_button, "field 'continueButton'", Button.class);
    continueButtonView = continueButton;
    continueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be cleared after super.unbind() runs.
    T target = this.target;

    super.unbind();

    target.spinner = null;
    target.continueButton = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
