/*
 * Connects a LoadingViewHolder to its progress_bar view. bind stores the found and cast view in
 * _progressBar, unbind sets it back to null, and this is the only state the binder touches.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class LoadingViewHolder_ViewBinding<T extends LoadingViewHolder> extends ViewBinderBase<T> {
  public LoadingViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // The layout must contain progress_bar, or binding throws.
    view = finder.findRequiredView(source, R.id.progress_bar, "field \'_progressBar\'");
    // castView converts the view to _progressBar's type; the label string names the field being
    // bound.
    target._progressBar = finder.castView(view, R.id.progress_bar, "field \'_progressBar\'");
  }

  @Override public void unbind(T target) {
    // Leaves the holder without its progress bar reference.
    target._progressBar = null;
  }
}
