/*
 * Connects a HeaderRecyclerItem.Holder to its inflated row. The constructor finds the title
 * TextView by id and stores it in the holder's tvTitle field. unbind nulls that field and its own
 * target, so calling unbind a second time throws.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class HeaderRecyclerItem$Holder_ViewBinding<T extends HeaderRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public HeaderRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
