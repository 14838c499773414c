/*
 * Links a progress dialog to the spinner in its view: bind finds the view by id, casts it and
 * stores it in the dialog's field, and unbind drops that reference again.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

/**
 * Binds the spinner from the dialog_progress layout. onCreate must bind before it tints the bar.
 */
public class ProgressDialog_ViewBinding<T extends ProgressDialog> extends ViewBinderBase<T> {
  public ProgressDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // A missing id ends the bind with an error instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.dialog_progress, "field '_progressBar'");
    target._progressBar = finder.castView(view, R.id.dialog_progress, "field '_progressBar'");
  }

  @Override public void unbind(T target) {
    target._progressBar = null;
  }
}
