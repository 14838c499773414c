/*
 * Connects a ReleaseEventRecyclerItem.Holder to its card. The constructor finds eight views by id
 * and casts each one to its holder field's type: the top container, the network image, the payment
 * icon and five TextViews. unbind clears all eight fields and then the target.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.common.NetworkImageView;
import com.gpshopper.adidas.R;

public class ReleaseEventRecyclerItem$Holder_ViewBinding<T extends ReleaseEventRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public ReleaseEventRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.topContainer = Utils.findRequiredViewAsType(source, R.id.release_event_top_container, "field 'topContainer'", RelativeLayout.class);
    // The image must be a NetworkImageView rather than a plain ImageView, because the holder calls
    // its load method.
    target.image = Utils.findRequiredViewAsType(source, R.id.release_event_image, "field 'image'", NetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.paymentIcon = Utils.findRequiredViewAsType(source, R.id.payment_icon, "field 'paymentIcon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.release_event_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is the only record of the bound state. Clearing it last makes a second unbind throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topContainer = null;
    target.image = null;
    target.tvName = null;
    target.paymentIcon = null;
    target.tvStatus = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvLabel = null;

    this.target = null;
  }
}
