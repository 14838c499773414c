/*
 * Binds the base fragment's required image view and text container from a source view through the
 * Finder, and clears both fields on unbind.
 */
package com.lorvidex.confirmed.pages.introduction.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.sso_lib.R;

// Generated code from Butter Knife. Do not modify!
public class HowtoBaseFragment_ViewBinding<T extends HowtoBaseFragment> extends ViewBinderBase<T> {
  public HowtoBaseFragment_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    // findRequiredView fails with the field description if the id is absent, and castView checks
    // the type.
    target._image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field '_image'"), R.id.image, "field '_image'");
    target._textContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.gpshopper.adidas.R.id.text_container, "field '_textContainer'"), com.gpshopper.adidas.R.id.text_container, "field '_textContainer'");
  }

  /**
   * Nulling the fields drops references to views that no longer exist.
   */
  @Override public void unbind(T target) {
    target._image = null;
    target._textContainer = null;
  }
}
