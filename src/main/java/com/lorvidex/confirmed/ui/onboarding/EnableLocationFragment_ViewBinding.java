/*
 * Adds click wiring for the location page on top of the base page binding. The main button calls
 * onEnableLocationClicked and the skip view calls onSkipClicked, each through a debounced
 * listener, and unbind detaches both.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class EnableLocationFragment_ViewBinding<T extends EnableLocationFragment> extends OnboardingPageFragment_ViewBinding<T> {
  private View buttonView;
  private View skipView;

  public EnableLocationFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View button = Utils.findRequiredView(source, R.id.onboarding_button, "method 'onEnableLocationClicked'");
    buttonView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableLocationClicked();
      }
    });
    // This lookup is required, so a layout without a skip view fails at bind time even though the
    // base binding treats skip as optional.
    View skip = Utils.findRequiredView(source, R.id.onboarding_skip, "method 'onSkipClicked'");
    skipView = skip;
    skip.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    buttonView.setOnClickListener(null);
    buttonView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
