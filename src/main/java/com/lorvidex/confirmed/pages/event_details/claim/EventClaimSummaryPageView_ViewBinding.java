/*
 * Binds the claim summary page. After the base event-details views, it stores a got-it button, a
 * description, and the store's name, info and hours, each found by id and cast to its field's
 * type. No click listeners are attached here. unbind clears the base binding first, then sets
 * these five fields to null.
 */
package com.lorvidex.confirmed.pages.event_details.claim;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;

import android.view.View;


import com.lorvidex.confirmed.R;
import com.lorvidex.confirmed.pages.event_details.pageviews.EventDetailsBasePageView_ViewBinding;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageButton;
import com.lorvidex.confirmed.ui.multilanguage.MultiLanguageTextView;

public class EventClaimSummaryPageView_ViewBinding<T extends EventClaimSummaryPageView> extends EventDetailsBasePageView_ViewBinding<T> {
  public EventClaimSummaryPageView_ViewBinding(T target, View source) {
    super(target, source);
  }


  @Override public void bind(ViewBinderBase.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The got-it button is stored without a click listener; this binding sets no tap handling for
    // it.
    view = finder.findRequiredView(source, R.id.got_it_button, "field '_gotitButton'");
    target._gotitButton = finder.castView(view, R.id.got_it_button, "field '_gotitButton'");
    view = finder.findRequiredView(source, R.id.description, "field '_description'");
    target._description = finder.castView(view, R.id.description, "field '_description'");
    // _storeName is bound to the view with id store_title; the field and id names differ, so
    // search by id when changing the layout.
    view = finder.findRequiredView(source, R.id.store_title, "field '_storeName'");
    target._storeName = finder.castView(view, R.id.store_title, "field '_storeName'");
    view = finder.findRequiredView(source, R.id.store_info, "field '_storeInfo'");
    target._storeInfo = finder.castView(view, R.id.store_info, "field '_storeInfo'");
    view = finder.findRequiredView(source, R.id.store_hours, "field '_storeHours'");
    target._storeHours = finder.castView(view, R.id.store_hours, "field '_storeHours'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target._gotitButton = null;
    target._description = null;
    target._storeName = null;
    target._storeInfo = null;
    target._storeHours = null;
  }
}
