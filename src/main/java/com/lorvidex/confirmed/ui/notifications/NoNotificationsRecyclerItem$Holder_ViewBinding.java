/*
 * Looks up the empty-inbox row's text and button views by resource ID and stores them in the
 * holder's fields. unbind nulls them again. It follows the shape of ButterKnife's binding classes.
 */
package com.lorvidex.confirmed.ui.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class NoNotificationsRecyclerItem$Holder_ViewBinding<T extends NoNotificationsRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public NoNotificationsRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.item_no_notifications_text, "field 'tvText'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.item_no_notifications_button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;
    target.button = null;

    this.target = null;
  }
}
