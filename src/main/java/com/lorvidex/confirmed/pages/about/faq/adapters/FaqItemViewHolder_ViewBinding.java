/*
 * Binds an FAQ question row: the question and answer text views, the state icon and the container
 * are looked up by id in the source and assigned to the holder, and unbind nulls all four.
 */
package com.lorvidex.confirmed.pages.about.faq.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

public class FaqItemViewHolder_ViewBinding<T extends FaqItemViewHolder> extends ViewBinderBase<T> {
  public FaqItemViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.question_text, "field '_question'");
    target._question = finder.castView(view, R.id.question_text, "field '_question'");
    view = finder.findRequiredView(source, R.id.answer_text, "field '_answer'");
    target._answer = finder.castView(view, R.id.answer_text, "field '_answer'");
    view = finder.findRequiredView(source, R.id.state_icon, "field '_stateIcon'");
    target._stateIcon = finder.castView(view, R.id.state_icon, "field '_stateIcon'");
    // Of the four, only the container is kept as a plain View, so it skips castView.
    view = finder.findRequiredView(source, R.id.container, "field '_container'");
    target._container = view;
  }

  @Override public void unbind(T target) {

    target._question = null;
    target._answer = null;
    target._stateIcon = null;
    target._container = null;
  }
}
