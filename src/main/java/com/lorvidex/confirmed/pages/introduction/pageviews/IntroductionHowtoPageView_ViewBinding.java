/*
 * Binds the how-to introduction page's ViewPager and its ViewPagerIndicator, found under viewpager
 * and indicator, to _viewPager and _indicator, and nulls both on unbind. Only the lookups happen
 * here; this binder does not link the indicator to the pager, so the page must do that after bind
 * has filled both fields.
 */
package com.lorvidex.confirmed.pages.introduction.pageviews;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.ui.indicators.ViewPagerIndicator;
import com.gpshopper.adidas.R;

// Generated code from Butter Knife. Do not modify!
public class IntroductionHowtoPageView_ViewBinding<T extends IntroductionHowtoPageView> extends ViewBinderBase<T> {
  public IntroductionHowtoPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    target._viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field '_viewPager'"), R.id.viewpager, "field '_viewPager'");
    target._indicator = (ViewPagerIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field '_indicator'"), R.id.indicator, "field '_indicator'");
  }

  @Override public void unbind(T target) {
    target._viewPager = null;
    target._indicator = null;
  }
}
