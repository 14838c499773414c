package com.lorvidex.confirmed.pages.inbox.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorvidex.confirmed.R;

import temple.core.ui.CustomTextView;

/**
 * Looks up the three item views by id and stores them in the holder. findRequiredView fails if the
 * layout lacks one of these ids.
 */
public class InboxListAdapter$ViewHolder$$ViewBinder<T extends InboxListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_text, "field '_messageText'");
    target._messageText = (CustomTextView) finder.castView(view, R.id.message_text, "field '_messageText'");
    view = finder.findRequiredView(source, R.id.date_text, "field '_dateText'");
    target._dateText = (CustomTextView) finder.castView(view, R.id.date_text, "field '_dateText'");
    view = finder.findRequiredView(source, R.id.deeplink_icon, "field '_deeplinkIcon'");
    target._deeplinkIcon = (LinearLayout) finder.castView(view, R.id.deeplink_icon, "field '_deeplinkIcon'");
  }

  /**
   * Nulls the fields so that the holder stops referring to the row's views.
   */
  @Override public void unbind(T target) {
    target._messageText = null;
    target._dateText = null;
    target._deeplinkIcon = null;
  }
}
