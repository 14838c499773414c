/*
 * Binds a PhotoGallery to its layout: a FrameLayout container, a ViewPager and a
 * ViewPagerStripesIndicator, each found by id and cast explicitly to its type. unbind clears all
 * three.
 */
package com.lorvidex.confirmed.pages.event_details.details.gallery;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.indicators.ViewPagerStripesIndicator;

public class PhotoGallery_ViewBinding<T extends PhotoGallery> extends ViewBinderBase<T> {
  public PhotoGallery_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // The (View) cast on findRequiredView and the typed cast on castView's result are explicit,
    // matching each field's type one to one.
    view = (View) finder.findRequiredView(source, R.id.pager_container, "field '_pagerContainer'");
    target._pagerContainer = (FrameLayout) finder.castView(view, R.id.pager_container, "field '_pagerContainer'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field '_viewPager'");
    target._viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field '_viewPager'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field '_indicator'");
    target._indicator = (ViewPagerStripesIndicator) finder.castView(view, R.id.indicator, "field '_indicator'");
  }

  /**
   * Clearing the fields drops this target's references to the container, the pager and the
   * indicator views.
   */
  @Override public void unbind(T target) {
    target._pagerContainer = null;
    target._viewPager = null;
    target._indicator = null;
  }
}
