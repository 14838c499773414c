package com.lorvidex.confirmed.pages.introduction.pageviews;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.ui.indicators.ViewPagerIndicator;
import com.gpshopper.adidas.R;

// Generated code from Butter Knife. Do not modify!
public class IntroductionHowtoPageView$$ViewBinder<T extends IntroductionHowtoPageView> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required, so binding fails if the layout lacks either id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target._viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field '_viewPager'"), R.id.viewpager, "field '_viewPager'");
    target._indicator = (ViewPagerIndicator) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field '_indicator'"), R.id.indicator, "field '_indicator'");
  }

  /**
   * Clears the view references once unbound.
   */
  @Override public void unbind(T target) {
    target._viewPager = null;
    target._indicator = null;
  }
}
