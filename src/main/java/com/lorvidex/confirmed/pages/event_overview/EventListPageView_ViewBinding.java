/*
 * Wires EventListPageView to its layout. bind fetches ten views by id, in order, into the page's
 * fields and hooks the signup button to onSignupButtonClick. unbind nulls the same ten fields, so
 * the page holds its views only between these calls, and code that reads a field after unbind sees
 * null.
 */
package com.lorvidex.confirmed.pages.event_overview;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;

/**
 * Binds each annotated field by id. findRequiredView fails when the layout lacks any of these ids.
 */
public class EventListPageView_ViewBinding<T extends EventListPageView> extends ViewBinderBase<T> {
  /**
   * Passes both arguments unchanged to ViewBinderBase. This class adds no state, so every field it
   * writes lives on the target.
   */
  public EventListPageView_ViewBinding(T target, View source) {
    super(target, source);
  }


  /**
   * Lookups run from top to bottom, so if one id is missing, the fields assigned before it are
   * already set when the failure occurs.
   */
  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field '_swipeRefreshLayout'");
    target._swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field '_swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field '_listView'");
    target._listView = finder.castView(view, R.id.listview, "field '_listView'");
    view = finder.findRequiredView(source, R.id.no_events_logged_in_view, "field '_noEventsWhenLoggedInView'");
    target._noEventsWhenLoggedInView = finder.castView(view, R.id.no_events_logged_in_view, "field '_noEventsWhenLoggedInView'");
    view = finder.findRequiredView(source, R.id.not_loggedin_view, "field '_notLoggedInView'");
    target._notLoggedInView = finder.castView(view, R.id.not_loggedin_view, "field '_notLoggedInView'");
    view = finder.findRequiredView(source, R.id.empty_list_container, "field '_emptyListContainer'");
    target._emptyListContainer = finder.castView(view, R.id.empty_list_container, "field '_emptyListContainer'");
    view = finder.findRequiredView(source, R.id.progress_container, "field '_progressContainer'");
    target._progressContainer = finder.castView(view, R.id.progress_container, "field '_progressContainer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field '_progressBar'");
    target._progressBar = finder.castView(view, R.id.progress_bar, "field '_progressBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolBar'");
    target._toolBar = finder.castView(view, R.id.toolbar, "field '_toolBar'");
    view = finder.findRequiredView(source, R.id.event_filter_popup, "field '_eventFilterPopup'");
    target._eventFilterPopup = finder.castView(view, R.id.event_filter_popup, "field '_eventFilterPopup'");
    // This description names both the field and the handler, because the one view is both a stored
    // reference and a click target.
    view = finder.findRequiredView(source, R.id.signup_button, "field '_signupButton' and method 'onSignupButtonClick'");
    target._signupButton = finder.castView(view, R.id.signup_button, "field '_signupButton'");
    // ButterKnife's debouncing listener drops further clicks until its reset runs on the main
    // thread, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        // The listener captures the final target parameter, so it keeps calling this page even
        // after unbind has cleared the page's fields.
        target.onSignupButtonClick();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listener stays on the view, and the page's onDestroy
   * removes it.
   */
  @Override public void unbind(T target) {
    // After this the ten fields are null, and bind must run again before the page can use any of
    // them.
    target._swipeRefreshLayout = null;
    target._listView = null;
    target._noEventsWhenLoggedInView = null;
    target._notLoggedInView = null;
    target._emptyListContainer = null;
    target._progressContainer = null;
    target._progressBar = null;
    target._toolBar = null;
    target._eventFilterPopup = null;
    target._signupButton = null;
  }
}
