/*
 * Puts the view with id title_text from the fragment's layout into _titleText as a
 * MultiLanguageTextView, and sets it back to null on unbind. There are no click handlers, so bind
 * is a single required lookup and cast.
 */
package com.lorvidex.confirmed.pages.introduction.fragments;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.gpshopper.adidas.R;

// Generated code from Butter Knife. Do not modify!
public class HowtoWelcomeFragment_ViewBinding<T extends HowtoWelcomeFragment> extends ViewBinderBase<T> {
  public HowtoWelcomeFragment_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    target._titleText = (MultiLanguageTextView) finder.castView((View) finder.findRequiredView(source, R.id.title_text, "field '_titleText'"), R.id.title_text, "field '_titleText'");
  }

  @Override public void unbind(T target) {
    target._titleText = null;
  }
}
