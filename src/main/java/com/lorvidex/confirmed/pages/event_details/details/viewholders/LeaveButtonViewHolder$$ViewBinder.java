package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

public class LeaveButtonViewHolder$$ViewBinder<T extends LeaveButtonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding throws if the layout lacks leave_button.
    view = finder.findRequiredView(source, R.id.leave_button, "field \'_leaveButton\'");
    target._leaveButton = finder.castView(view, R.id.leave_button, "field \'_leaveButton\'");
  }

  @Override public void unbind(T target) {
    // Called on destroy; the button field is null afterwards.
    target._leaveButton = null;
  }
}
