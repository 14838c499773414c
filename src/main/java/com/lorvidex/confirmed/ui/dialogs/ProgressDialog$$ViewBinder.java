package com.lorvidex.confirmed.ui.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds the spinner from the dialog_progress layout. onCreate must bind before it tints the bar.
 */
public class ProgressDialog$$ViewBinder<T extends ProgressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_progress, "field '_progressBar'");
    target._progressBar = finder.castView(view, R.id.dialog_progress, "field '_progressBar'");
  }

  @Override public void unbind(T target) {
    target._progressBar = null;
  }
}
