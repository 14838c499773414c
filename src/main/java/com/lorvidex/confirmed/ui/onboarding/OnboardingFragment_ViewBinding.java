/*
 * Binds the onboarding pager screen. The continue button becomes both a field and a debounced
 * click source for onContinueClicked, and the stripe indicator is looked up as a required field.
 * unbind clears both fields after the superclass unbind and removes the button's listener.
 */
package com.lorvidex.confirmed.ui.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.lorvidex.confirmed.ui.common.AdidasButton;
import com.lorvidex.confirmed.ui.common.ViewPagerStripesIndicator;
import com.gpshopper.adidas.R;

public class OnboardingFragment_ViewBinding<T extends OnboardingFragment> extends BaseFragment_ViewBinding<T> {
  private View continueButtonView;

  public OnboardingFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View continueButton = Utils.findRequiredView(source, R.id.onboarding_continue_button, "field 'continueButton' and method 'onContinueClicked'");
    // castView fails if the found view is not an AdidasButton.
    target.continueButton = Utils.castView(continueButton, R.id.onboarding_continue_button, "field 'continueButton'", AdidasButton.class);
    continueButtonView = continueButton;
    continueButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.onboarding_viewpager_indicator, "field 'indicator'", ViewPagerStripesIndicator.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after super.unbind(), whatever that call does to
    // this.target.
    T target = this.target;

    super.unbind();

    target.continueButton = null;
    target.indicator = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
