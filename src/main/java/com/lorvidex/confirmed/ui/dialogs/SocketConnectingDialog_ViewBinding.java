/*
 * Gives a connecting dialog its spinner: bind finds the view by id, casts it to the field's type
 * and assigns it, and unbind sets the field back to null.
 */
package com.lorvidex.confirmed.ui.dialogs;

import android.view.View;
import android.widget.ProgressBar;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

/**
 * Binds the spinner from the shared dialog_progress layout. The id must exist there or binding
 * fails.
 */
public class SocketConnectingDialog_ViewBinding<T extends SocketConnectingDialog> extends ViewBinderBase<T> {
  public SocketConnectingDialog_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_progress, "field '_progressBar'");
    target._progressBar = finder.castView(view, R.id.dialog_progress, "field '_progressBar'");
  }

  @Override public void unbind(T target) {
    // Clearing the field means the dialog no longer refers to the spinner once it is unbound.
    target._progressBar = null;
  }
}
