/*
 * Connects a NotificationsRecyclerItem.Holder to its row. The close icon and the button are found
 * by id as plain Views with no type cast. unbind clears both fields and the target, so a repeated
 * unbind throws.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class NotificationsRecyclerItem$Holder_ViewBinding<T extends NotificationsRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public NotificationsRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.icClose = Utils.findRequiredView(source, R.id.item_release_notifications_close, "field 'icClose'");
    target.button = Utils.findRequiredView(source, R.id.item_release_notifications_button, "field 'button'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icClose = null;
    target.button = null;

    this.target = null;
  }
}
