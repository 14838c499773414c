/*
 * Fills the how-to page view's five view fields from its layout through the shared Finder, and
 * clears them all on unbind. bind must run before the page view uses any of these fields, and
 * unbind must be its last use of them.
 */
package com.lorvidex.confirmed.pages.introduction.howto;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class HowtoPageView_ViewBinding<T extends com.lorvidex.confirmed.pages.introduction.howto.HowtoPageView> extends ViewBinderBase<T> {
  public HowtoPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  /**
   * Each step is the same pair of calls: findRequiredView fails with the field's description if
   * the id is missing, and castView then converts the view. Its result is assigned with no
   * explicit cast, so the target type comes from each field's declared type.
   */
  @Override
  public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field '_viewPager'");
    target._viewPager = finder.castView(view, R.id.viewpager, "field '_viewPager'");
    view = finder.findRequiredView(source, R.id.bottom_container, "field '_bottomLayout'");
    target._bottomLayout = finder.castView(view, R.id.bottom_container, "field '_bottomLayout'");
    view = finder.findRequiredView(source, R.id.indicator, "field '_indicator'");
    target._indicator = finder.castView(view, R.id.indicator, "field '_indicator'");
    view = finder.findRequiredView(source, R.id.continue_button, "field '_continueButton'");
    target._continueButton = finder.castView(view, R.id.continue_button, "field '_continueButton'");
    // The layout view with id background becomes _backgroundImage, and the pairing of id and field
    // must match the layout exactly.
    view = finder.findRequiredView(source, R.id.background, "field '_backgroundImage'");
    target._backgroundImage = finder.castView(view, R.id.background, "field '_backgroundImage'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so the page view must not touch them afterwards.
    target._viewPager = null;
    target._bottomLayout = null;
    target._indicator = null;
    target._continueButton = null;
    target._backgroundImage = null;
  }
}
