/*
 * Fills a contact row holder's three view fields from its item layout on bind and nulls them on
 * unbind, so bind must run before the holder reads those fields.
 */
package com.lorvidex.confirmed.pages.about.faq.adapters;

import android.view.View;
import android.widget.TextView;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

import temple.core.ui.CustomTextView;

public class FaqContactViewHolder_ViewBinding<T extends FaqContactViewHolder> extends ViewBinderBase<T> {
  public FaqContactViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.top_line, "field '_topLine'");
    // The top line is kept as a plain View, so it is stored without the castView step used for the
    // title and body text views.
    target._topLine = view;
    view = finder.findRequiredView(source, R.id.title, "field '_title'");
    target._title = finder.castView(view, R.id.title, "field '_title'");
    view = finder.findRequiredView(source, R.id.body, "field '_body'");
    target._body = finder.castView(view, R.id.body, "field '_body'");
  }

  @Override public void unbind(T target) {

    target._topLine = null;
    target._title = null;
    target._body = null;
  }
}
