/*
 * Binds the account dialog's toolbar field from the view with the toolbar id on bind and clears it
 * on unbind; neither method calls super.
 */
package com.lorvidex.confirmed.pages.account;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class AccountPageDialog_ViewBinding<T extends com.lorvidex.confirmed.pages.account.AccountPageDialog> extends ViewBinderBase<T> {
  public AccountPageDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
    target._toolBar = finder.castView(view, R.id.toolbar, "field '_toolBar'");
  }

  @Override public void unbind(T target) {
    target._toolBar = null;
  }
}
