/*
 * Binds the nine views of one event row into an EventViewHolder's fields. bind looks each one up
 * by id and stores it, and unbind nulls the same nine fields. No click listeners are set here, so
 * none of the row's views get a handler from this binder.
 */
package com.lorvidex.confirmed.pages.event_overview.adapters;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import com.lorvidex.confirmed.R;

/**
 * Holds no state of its own, so binding is the only link between the row layout and the holder.
 */
public class EventViewHolder_ViewBinding<T extends EventViewHolder> extends ViewBinderBase<T> {
  public EventViewHolder_ViewBinding(T target, View source) {
    super(target, source);
  }

  /**
   * findRequiredView fails when an id is absent from the row layout, so every view listed here
   * must exist in it. The quoted field name goes into that failure message.
   */
  @Override public void bind(final ViewBinderBase.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_holder, "field '_imageHolder'");
    // Each castView result goes into a typed field, so a view of another type fails at its
    // assignment, after the earlier fields have already been set.
    target._imageHolder = finder.castView(view, R.id.image_holder, "field '_imageHolder'");
    view = finder.findRequiredView(source, R.id.image_progress, "field '_imageProgress'");
    target._imageProgress = finder.castView(view, R.id.image_progress, "field '_imageProgress'");
    view = finder.findRequiredView(source, R.id.image, "field '_image'");
    target._image = finder.castView(view, R.id.image, "field '_image'");
    // Field names differ from the ids from here on: title feeds _titleLabel, subtitle feeds
    // _subtitleLabel, and so on. Renaming a layout id means changing the matching R.id reference
    // here.
    view = finder.findRequiredView(source, R.id.title, "field '_titleLabel'");
    target._titleLabel = finder.castView(view, R.id.title, "field '_titleLabel'");
    view = finder.findRequiredView(source, R.id.subtitle, "field '_subtitleLabel'");
    target._subtitleLabel = finder.castView(view, R.id.subtitle, "field '_subtitleLabel'");
    view = finder.findRequiredView(source, R.id.price, "field '_priceLabel'");
    target._priceLabel = finder.castView(view, R.id.price, "field '_priceLabel'");
    view = finder.findRequiredView(source, R.id.location, "field '_locationLabel'");
    target._locationLabel = finder.castView(view, R.id.location, "field '_locationLabel'");
    view = finder.findRequiredView(source, R.id.signedup_label, "field '_signedUpLabel'");
    target._signedUpLabel = finder.castView(view, R.id.signedup_label, "field '_signedUpLabel'");
    view = finder.findRequiredView(source, R.id.confirmed_label, "field '_confirmedLabel'");
    target._confirmedLabel = finder.castView(view, R.id.confirmed_label, "field '_confirmedLabel'");
  }

  /**
   * Nulls the fields in bind order, and bind must run again before the holder can touch its views.
   */
  @Override public void unbind(T target) {
    target._imageHolder = null;
    target._imageProgress = null;
    target._image = null;
    target._titleLabel = null;
    target._subtitleLabel = null;
    target._priceLabel = null;
    target._locationLabel = null;
    target._signedUpLabel = null;
    target._confirmedLabel = null;
  }
}
