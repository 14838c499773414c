/*
 * Binds the five views of a notification row into NotificationRecyclerItem.Holder by resource ID:
 * image, title text, sent-at text, divider and arrow. unbind clears them all again, in the
 * ButterKnife binding style.
 */
package com.lorvidex.confirmed.ui.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

public class NotificationRecyclerItem$Holder_ViewBinding<T extends NotificationRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public NotificationRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the ID is absent from the inflated layout. The last two
    // use the untyped lookup because divider and arrow are plain View fields.
    target.image = Utils.findRequiredViewAsType(source, R.id.item_notification_image, "field 'image'", NetworkImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.item_notification_text, "field 'tvText'", TextView.class);
    target.tvSentAt = Utils.findRequiredViewAsType(source, R.id.item_notification_sent_at, "field 'tvSentAt'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.item_notification_divider, "field 'divider'");
    target.arrow = Utils.findRequiredView(source, R.id.item_notification_arrow, "field 'arrow'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tvText = null;
    target.tvSentAt = null;
    target.divider = null;
    target.arrow = null;

    this.target = null;
  }
}
