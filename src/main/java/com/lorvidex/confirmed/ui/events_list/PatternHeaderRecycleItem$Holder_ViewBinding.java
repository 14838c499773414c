/*
 * Connects a PatternHeaderRecycleItem.Holder to its row by finding the texture ImageView by id.
 * unbind clears that field and the target, so a second unbind throws IllegalStateException.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class PatternHeaderRecycleItem$Holder_ViewBinding<T extends PatternHeaderRecycleItem.Holder> implements Unbinder {
  protected T target;

  public PatternHeaderRecycleItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.texture, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;

    this.target = null;
  }
}
