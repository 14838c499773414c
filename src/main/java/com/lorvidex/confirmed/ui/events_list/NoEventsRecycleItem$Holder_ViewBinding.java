/*
 * Connects a NoEventsRecycleItem.Holder to its row by finding the title, description and button
 * TextViews by id and storing them in the holder. unbind clears all three fields and then the
 * target, so a second unbind throws IllegalStateException.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class NoEventsRecycleItem$Holder_ViewBinding<T extends NoEventsRecycleItem.Holder> implements Unbinder {
  protected T target;

  public NoEventsRecycleItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_release_no_events_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.item_release_no_events_description, "field 'tvDescription'", TextView.class);
    // The button is looked up as a TextView, matching the holder field's type.
    target.button = Utils.findRequiredViewAsType(source, R.id.item_release_no_events_button, "field 'button'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDescription = null;
    target.button = null;

    this.target = null;
  }
}
