/*
 * Binds the single TextView of a TitleRecyclerItem.Holder by ID and clears it on unbind. The
 * lookup throws if the view is missing.
 */
package com.lorvidex.confirmed.ui.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class TitleRecyclerItem$Holder_ViewBinding<T extends TitleRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public TitleRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.help_title_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind, which finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView  = null;

    this.target = null;
  }
}
