package com.lorvidex.confirmed.pages.account;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds the required toolbar; a layout without R.id.toolbar fails at bind time, and unbind drops
 * the reference.
 */
public class AccountPageDialog$$ViewBinder<T extends com.lorvidex.confirmed.pages.account.AccountPageDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
    target._toolBar = finder.castView(view, R.id.toolbar, "field '_toolBar'");
  }

  @Override public void unbind(T target) {
    target._toolBar = null;
  }
}
