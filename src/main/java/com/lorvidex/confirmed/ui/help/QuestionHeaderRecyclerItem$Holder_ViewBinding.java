/*
 * Binds the nested RecyclerView of a QuestionHeaderRecyclerItem.Holder by ID, throwing if it is
 * missing or is not a RecyclerView, and clears it on unbind. Unbinding twice throws
 * IllegalStateException.
 */
package com.lorvidex.confirmed.ui.help;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class QuestionHeaderRecyclerItem$Holder_ViewBinding<T extends QuestionHeaderRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public QuestionHeaderRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.help_question_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view field is cleared here, and the holder's adapter field is left as it is.
    target.recyclerView = null;

    this.target = null;
  }
}
