/*
 * Binds the event zone page view on top of the base event details binding. It adds a bottom-sheet
 * scroll view, arrow images, the zone title, body and text, a toolbar, and a zone container whose
 * clicks call onZoneClick. The base bind runs first to set the swipe-refresh field, and then this
 * class binds its own eight views. unbind mirrors this by clearing the base field before its own.
 */
package com.lorvidex.confirmed.pages.event_details.zone;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;

import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView_ViewBinding;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;
import com.lorvidex.confirmed.ui.navigation.ToolBar;

public class EventZonePageView_ViewBinding<T extends EventZonePageView> extends EventDetailsBasePageView_ViewBinding<T> {
  public EventZonePageView_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    // This call must come first so the inherited swipe-refresh field is set before the page's own
    // views.
    super.bind(finder, target, source);

    View view;
    // The scroll view field is filled from the bottom_sheet id.
    view = finder.findRequiredView(source, R.id.bottom_sheet, "field '_scrollView'");
    target._scrollView = finder.castView(view, R.id.bottom_sheet, "field '_scrollView'");
    view = finder.findRequiredView(source, R.id.arrow_image, "field '_arrowImage'");
    target._arrowImage = finder.castView(view, R.id.arrow_image, "field '_arrowImage'");
    view = finder.findRequiredView(source, R.id.zone_title, "field '_zoneTitle'");
    target._zoneTitle = finder.castView(view, R.id.zone_title, "field '_zoneTitle'");
    view = finder.findRequiredView(source, R.id.zone_body, "field '_zoneBody'");
    target._zoneBody = finder.castView(view, R.id.zone_body, "field '_zoneBody'");
    view = finder.findRequiredView(source, R.id.zone_text, "field '_zoneText'");
    target._zoneText = finder.castView(view, R.id.zone_text, "field '_zoneText'");
    view = finder.findRequiredView(source, R.id.arrow_down, "field '_arrowDown'");
    target._arrowDown = finder.castView(view, R.id.arrow_down, "field '_arrowDown'");
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    // The container is stored as a plain View and also given the click listener, so a tap anywhere
    // in it reaches onZoneClick.
    view = finder.findRequiredView(source, R.id.zone_container, "field '_zoneContainer' and method 'onZoneClick'");
    target._zoneContainer = view;
    // Debouncing drops a second tap that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onZoneClick();
      }
    });
  }

  /**
   * Calls the base unbind first, so the fields from both levels end up null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target._scrollView = null;
    target._arrowImage = null;
    target._zoneTitle = null;
    target._zoneBody = null;
    target._zoneText = null;
    target._arrowDown = null;
    target._toolbar = null;
    target._zoneContainer = null;
  }
}
