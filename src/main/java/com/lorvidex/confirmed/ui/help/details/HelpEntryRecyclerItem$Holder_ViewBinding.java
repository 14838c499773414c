/*
 * Looks up the required title and description TextViews of a HelpEntryRecyclerItem holder and
 * clears them on unbind. this.target is nulled last, so a repeat unbind throws
 * IllegalStateException.
 */
package com.lorvidex.confirmed.ui.help.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class HelpEntryRecyclerItem$Holder_ViewBinding<T extends HelpEntryRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public HelpEntryRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // This runs inside ButterKnife.bind in the Holder constructor, so title is set before the
    // constructor hides it.
    target.title = Utils.findRequiredViewAsType(source, R.id.help_category_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.help_category_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.description = null;

    this.target = null;
  }
}
