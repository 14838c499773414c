/*
 * Fills an AbstractTimelineItem's icon, state label, date label and calendar button fields from
 * its layout, and clears them again. bind looks up each id with findRequiredView and then converts
 * the found view to the field's type with castView, reusing one local view variable. unbind sets
 * the same four fields to null. The type parameter lets every subclass of AbstractTimelineItem
 * share this binder.
 */
package com.lorvidex.confirmed.pages.event_details.details.timeline;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;
import android.widget.ImageView;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

/**
 * All four views are required. Any layout bound to an AbstractTimelineItem must contain these ids
 * with these types, or bind fails.
 */
public class AbstractTimelineItem_ViewBinding<T extends AbstractTimelineItem> extends ViewBinderBase<T> {
  /**
   * Passes the target and root view to ViewBinderBase; this binder keeps no fields of its own.
   */
  public AbstractTimelineItem_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate steps: the first fails on a missing id, the second on a view
    // whose type differs from the field.
    view = (View) finder.findRequiredView(source, R.id.timeline_state_icon, "field '_stateIcon'");
    target._stateIcon = (ImageView) finder.castView(view, R.id.timeline_state_icon, "field '_stateIcon'");
    view = (View) finder.findRequiredView(source, R.id.timeline_state, "field '_stateLabel'");
    target._stateLabel = (MultiLanguageTextView) finder.castView(view, R.id.timeline_state, "field '_stateLabel'");
    view = (View) finder.findRequiredView(source, R.id.timeline_date, "field '_dateLabel'");
    target._dateLabel = (MultiLanguageTextView) finder.castView(view, R.id.timeline_date, "field '_dateLabel'");
    view = (View) finder.findRequiredView(source, R.id.calendar_button, "field '_calendarButton'");
    target._calendarButton = (ImageView) finder.castView(view, R.id.calendar_button, "field '_calendarButton'");
  }

  /**
   * Called from onDestroy. Afterwards updateView in a subclass would dereference null views.
   */
  @Override public void unbind(T target) {
    target._stateIcon = null;
    target._stateLabel = null;
    target._dateLabel = null;
    target._calendarButton = null;
  }
}
