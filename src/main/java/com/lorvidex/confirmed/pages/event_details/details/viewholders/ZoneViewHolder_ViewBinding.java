/*
 * Binds a ZoneViewHolder's five views from the item view into the holder's fields: the zone and
 * city labels, two button background layers and an icon. The fields are written directly, so they
 * must be visible to this class, and bind must run before the holder reads them.
 */
package com.lorvidex.confirmed.pages.event_details.details.viewholders;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;

public class ZoneViewHolder_ViewBinding<T extends ZoneViewHolder> extends ViewBinderBase<T> {
  public ZoneViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zone, "field '_zoneLabel'");
    target._zoneLabel = finder.castView(view, R.id.zone, "field '_zoneLabel'");
    view = finder.findRequiredView(source, R.id.city, "field '_cityLabel'");
    target._cityLabel = finder.castView(view, R.id.city, "field '_cityLabel'");
    // The plain and patterned button backgrounds are separate views with separate ids, so the
    // layout must provide both.
    view = finder.findRequiredView(source, R.id.zone_button_background, "field '_zoneButtonBackground'");
    target._zoneButtonBackground = finder.castView(view, R.id.zone_button_background, "field '_zoneButtonBackground'");
    view = finder.findRequiredView(source, R.id.zone_button_pattern_background, "field '_zoneButtonPatternBackground'");
    target._zoneButtonPatternBackground = finder.castView(view, R.id.zone_button_pattern_background, "field '_zoneButtonPatternBackground'");
    view = finder.findRequiredView(source, R.id.icon, "field '_icon'");
    target._icon = finder.castView(view, R.id.icon, "field '_icon'");
  }

  /**
   * Clears the same five fields bind set, so the holder no longer keeps references to the item's
   * views.
   */
  @Override public void unbind(T target) {
    target._zoneLabel = null;
    target._cityLabel = null;
    target._zoneButtonBackground = null;
    target._zoneButtonPatternBackground = null;
    target._icon = null;
  }
}
