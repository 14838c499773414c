package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

public class LoadingViewHolder$$ViewBinder<T extends LoadingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout must contain progress_bar, or binding throws.
    view = finder.findRequiredView(source, R.id.progress_bar, "field \'_progressBar\'");
    target._progressBar = finder.castView(view, R.id.progress_bar, "field \'_progressBar\'");
  }

  @Override public void unbind(T target) {
    // Leaves the holder without its progress bar reference.
    target._progressBar = null;
  }
}
