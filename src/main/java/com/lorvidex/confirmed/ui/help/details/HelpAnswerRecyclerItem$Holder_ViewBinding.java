/*
 * Binds the answer TextView of a HelpAnswerRecyclerItem holder and clears it on unbind. target is
 * nulled last, so a second unbind throws IllegalStateException.
 */
package com.lorvidex.confirmed.ui.help.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gpshopper.adidas.R;

public class HelpAnswerRecyclerItem$Holder_ViewBinding<T extends HelpAnswerRecyclerItem.Holder> implements Unbinder {
  protected T target;

  public HelpAnswerRecyclerItem$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws, naming field 'answer', if the item view has no help_answer_text view.
    target.answer = Utils.findRequiredViewAsType(source, R.id.help_answer_text, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.answer = null;

    this.target = null;
  }
}
