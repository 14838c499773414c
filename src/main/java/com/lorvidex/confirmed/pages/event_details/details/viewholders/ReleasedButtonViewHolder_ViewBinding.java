/*
 * Binds a released-item row. It stores the released date and a more-info label, and taps on the
 * label call onMoreButtonClick on the holder. unbind clears both fields.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

public class ReleasedButtonViewHolder_ViewBinding<T extends ReleasedButtonViewHolder> extends ViewBinderBase<T> {
  public ReleasedButtonViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.released_date, "field '_releasedDate'");
    target._releasedDate = finder.castView(view, R.id.released_date, "field '_releasedDate'");
    // The same view is kept as _moreInfo and used as the click source, hence both the field and
    // the method in the description.
    view = finder.findRequiredView(source, R.id.more_info_label, "field '_moreInfo' and method 'onMoreButtonClick'");
    target._moreInfo = finder.castView(view, R.id.more_info_label, "field '_moreInfo'");
    // Debouncing keeps rapid repeated taps from calling onMoreButtonClick more than once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMoreButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target._releasedDate = null;
    target._moreInfo = null;
  }
}
