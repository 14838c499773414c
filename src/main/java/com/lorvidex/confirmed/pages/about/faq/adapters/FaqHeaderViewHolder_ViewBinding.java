/*
 * Binds a header row holder's top line and title from its layout, using the same lookup as the
 * contact row but without the body field, and clears both on unbind.
 */
package com.lorvidex.confirmed.pages.about.faq.adapters;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

import temple.core.ui.CustomTextView;

public class FaqHeaderViewHolder_ViewBinding<T extends FaqHeaderViewHolder> extends ViewBinderBase<T> {
  public FaqHeaderViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.top_line, "field '_topLine'");
    // Stored as a plain View, hence no castView call.
    target._topLine = view;
    view = finder.findRequiredView(source, R.id.title, "field '_title'");
    target._title = finder.castView(view, R.id.title, "field '_title'");
  }

  @Override public void unbind(T target) {

    target._topLine = null;
    target._title = null;
  }
}
