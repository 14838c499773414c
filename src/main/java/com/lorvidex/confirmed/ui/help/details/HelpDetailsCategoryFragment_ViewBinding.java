/*
 * Adds the fragment's required recycler_view RecyclerView to the base binding and nulls it again
 * on unbind.
 */
package com.lorvidex.confirmed.ui.help.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lorvidex.confirmed.ui.BaseFragment_ViewBinding;
import com.gpshopper.adidas.R;

public class HelpDetailsCategoryFragment_ViewBinding<T extends HelpDetailsCategoryFragment> extends BaseFragment_ViewBinding<T> {

  public HelpDetailsCategoryFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the clear below still has the reference, whatever the base
    // does to this.target.
    T target = this.target;

    super.unbind();

    target.recyclerView = null;
  }
}
