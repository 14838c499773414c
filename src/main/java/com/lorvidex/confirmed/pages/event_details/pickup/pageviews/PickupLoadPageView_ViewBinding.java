/*
 * Binds the progress bar of the pickup loading page to its _progressBar field, and clears it on
 * unbind.
 */
package com.lorvidex.confirmed.pages.event_details.pickup.pageviews;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.ProgressBar;


import com.lorvidex.confirmed.R;

public class PickupLoadPageView_ViewBinding<T extends PickupLoadPageView> extends ViewBinderBase<T> {
  public PickupLoadPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // The view comes from the dialog_progress id, so the page's layout must contain that id.
    view = finder.findRequiredView(source, R.id.dialog_progress, "field '_progressBar'");
    target._progressBar = finder.castView(view, R.id.dialog_progress, "field '_progressBar'");
  }

  @Override public void unbind(T target) {
    target._progressBar = null;
  }
}
