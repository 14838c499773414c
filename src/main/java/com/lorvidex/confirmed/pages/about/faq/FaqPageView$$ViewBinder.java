package com.lorvidex.confirmed.pages.about.faq;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

/**
 * Binds the required faq_list RecyclerView; binding fails if the layout lacks it. Unbind clears
 * the field.
 */
public class FaqPageView$$ViewBinder<T extends FaqPageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.faq_list, "field '_faqList'");
    target._faqList = finder.castView(view, R.id.faq_list, "field '_faqList'");
  }

  @Override public void unbind(T target) {

    target._faqList = null;
  }
}
