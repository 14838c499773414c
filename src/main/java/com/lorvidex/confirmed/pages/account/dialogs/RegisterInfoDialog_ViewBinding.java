/*
 * Adds one body text view to the full-screen info dialog binding. It binds that view after the
 * parent's views and clears it after the parent's fields on unbind.
 */
package com.lorvidex.confirmed.pages.account.dialogs;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.dialogs.FullScreenInfoDialog_ViewBinding;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class RegisterInfoDialog_ViewBinding<T extends RegisterInfoDialog> extends FullScreenInfoDialog_ViewBinding<T> {
  public RegisterInfoDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    // Running the parent binding first sets the base dialog's fields before the body text is
    // looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.body, "field '_bodyText'");
    target._bodyText = (MultiLanguageTextView) finder.castView(view, R.id.body, "field '_bodyText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._bodyText = null;
  }
}
