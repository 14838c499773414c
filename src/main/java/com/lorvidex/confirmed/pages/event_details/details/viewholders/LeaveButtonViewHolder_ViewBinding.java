/*
 * Connects a LeaveButtonViewHolder to its single leave_button view: bind stores the looked-up and
 * cast view in _leaveButton, and unbind clears it.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class LeaveButtonViewHolder_ViewBinding<T extends LeaveButtonViewHolder> extends ViewBinderBase<T> {
  public LeaveButtonViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // Binding throws if the layout lacks leave_button.
    view = finder.findRequiredView(source, R.id.leave_button, "field \'_leaveButton\'");
    // castView converts the found view to the field's declared type, so a type mismatch fails here
    // rather than at first use.
    target._leaveButton = finder.castView(view, R.id.leave_button, "field \'_leaveButton\'");
  }

  @Override public void unbind(T target) {
    // Called on destroy; the button field is null afterwards.
    target._leaveButton = null;
  }
}
