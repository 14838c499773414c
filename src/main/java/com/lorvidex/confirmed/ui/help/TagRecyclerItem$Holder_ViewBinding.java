/*
 * Binds the TextView of a TagRecyclerItem.Holder by ID, throwing if it is missing or of another
 * type, and sets it back to null on unbind. A second unbind throws.
 */
package com.lorvidex.confirmed.ui.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class TagRecyclerItem$Holder_ViewBinding<T extends TagRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public TagRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.help_tag_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;

    this.target = null;
  }
}
