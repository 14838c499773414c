/*
 * Binds the continue button on top of the base fields. bind and unbind call the parent first, so
 * the image and text container are set up before the button, and both levels are cleared on
 * unbind.
 */
package com.lorvidex.confirmed.pages.introduction.fragments;

import android.view.View;
import android.widget.Button;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.gpshopper.adidas.R;

// Generated code from Butter Knife. Do not modify!
public class HowtoPickupFragment_ViewBinding<T extends HowtoPickupFragment> extends HowtoBaseFragment_ViewBinding<T> {
  public HowtoPickupFragment_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // The button is required, so a layout without continue_button fails here even when the button
    // would be hidden.
    target._continueButton = (Button) finder.castView((View) finder.findRequiredView(source, R.id.continue_button, "field '_continueButton'"), R.id.continue_button, "field '_continueButton'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._continueButton = null;
  }
}
