/*
 * Looks up the FAQ list view by its id in the given source and stores it in the page view's
 * _faqList field; unbind sets that field back to null so the page no longer holds the view.
 */
package com.lorvidex.confirmed.pages.about.faq;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class FaqPageView_ViewBinding<T extends FaqPageView> extends ViewBinderBase<T> {
  public FaqPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.faq_list, "field '_faqList'");
    target._faqList = finder.castView(view, R.id.faq_list, "field '_faqList'");
  }

  @Override public void unbind(T target) {

    target._faqList = null;
  }
}
