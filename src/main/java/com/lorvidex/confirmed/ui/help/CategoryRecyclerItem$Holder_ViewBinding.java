/*
 * Binds the two TextViews of a CategoryRecyclerItem.Holder to views found by ID in the source
 * view, and clears them on unbind. Each lookup throws if its view is missing or has the wrong
 * type.
 */
package com.lorvidex.confirmed.ui.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class CategoryRecyclerItem$Holder_ViewBinding<T extends CategoryRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public CategoryRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.help_category_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.help_category_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.description = null;

    this.target = null;
  }
}
