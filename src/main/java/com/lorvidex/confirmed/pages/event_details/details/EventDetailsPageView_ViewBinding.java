/*
 * Binds the main event-details page on top of the base event-details binding. It stores a back
 * button, the content list, the button container, and a detail button with its background, each
 * found by id and cast to the field's type. No listeners are attached here. unbind clears the base
 * fields and then these five.
 */
package com.lorvidex.confirmed.pages.event_details.details;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView_ViewBinding;

public class EventDetailsPageView_ViewBinding<T extends EventDetailsPageView> extends EventDetailsBasePageView_ViewBinding<T> {
  public EventDetailsPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override
  public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    // The base binding runs first so the shared page views are bound in the same call; skipping it
    // would leave the base fields unbound by this call.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.back_button, "field '_backButton'");
    target._backButton = finder.castView(view, R.id.back_button, "field '_backButton'");
    view = finder.findRequiredView(source, R.id.content_list, "field '_contentList'");
    target._contentList = finder.castView(view, R.id.content_list, "field '_contentList'");
    view = finder.findRequiredView(source, R.id.button_container, "field '_buttonContainer'");
    target._buttonContainer = finder.castView(view, R.id.button_container, "field '_buttonContainer'");
    // The background and the button are separate views with separate ids, bound one after the
    // other.
    view = finder.findRequiredView(source, R.id.event_detail_button_background, "field '_detailButtonBackground'");
    target._detailButtonBackground = finder.castView(view, R.id.event_detail_button_background, "field '_detailButtonBackground'");
    view = finder.findRequiredView(source, R.id.event_detail_button, "field '_detailButton'");
    target._detailButton = finder.castView(view, R.id.event_detail_button, "field '_detailButton'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target._backButton = null;
    target._contentList = null;
    target._buttonContainer = null;
    target._detailButtonBackground = null;
    target._detailButton = null;
  }
}
