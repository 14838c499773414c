/*
 * Binds one inbox list row by looking up the message text, date text and deeplink icon container
 * by id in the row's view, storing them in the view holder, and clearing them on unbind. Each
 * lookup goes through the local variable view, which is reused for the next id, and the result of
 * castView is cast again to the field's declared type.
 */
package com.lorvidex.confirmed.pages.inbox.adapters;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

import temple.core.ui.CustomTextView;

public class InboxListAdapter$ViewHolder_ViewBinding<T extends InboxListAdapter.ViewHolder> extends ViewBinderBase<T> {
  public InboxListAdapter$ViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(ViewBinderBase.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_text, "field '_messageText'");
    target._messageText = (CustomTextView) finder.castView(view, R.id.message_text, "field '_messageText'");
    view = finder.findRequiredView(source, R.id.date_text, "field '_dateText'");
    target._dateText = (CustomTextView) finder.castView(view, R.id.date_text, "field '_dateText'");
    view = finder.findRequiredView(source, R.id.deeplink_icon, "field '_deeplinkIcon'");
    target._deeplinkIcon = (LinearLayout) finder.castView(view, R.id.deeplink_icon, "field '_deeplinkIcon'");
  }

  @Override public void unbind(T target) {
    target._messageText = null;
    target._dateText = null;
    target._deeplinkIcon = null;
  }
}
