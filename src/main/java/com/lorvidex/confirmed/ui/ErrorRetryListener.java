/*
 * Click handler for the error layout's retry button; it hides the fragment's error view, then
 * calls onRetry, which subclasses override.
 */
package com.lorvidex.confirmed.ui;

import android.view.View;

final class ErrorRetryListener implements View.OnClickListener {
  private final BaseFragment fragment;

  private ErrorRetryListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BaseFragment fragment) {
    return new ErrorRetryListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment._errorView.setVisibility(View.INVISIBLE);
    fragment.onRetry();
  }
}
