/*
 * Extends the base page binder for EventPickupLocationPageView. bind runs the parent's optional
 * refresh layout lookup, then fills the store name, info, date and toolbar fields with required
 * lookups. unbind calls the parent and nulls the same four fields. No click listeners are
 * attached.
 */
package com.lorvidex.confirmed.pages.event_details.pageviews;

import android.view.View;

import com.lorvidex.confirmed.ui.paging.ViewBinderBase;


import com.lorvidex.confirmed.R;

public class EventPickupLocationPageView_ViewBinding<T extends EventPickupLocationPageView> extends EventDetailsBasePageView_ViewBinding<T>
{
  public EventPickupLocationPageView_ViewBinding(T target, View source) {
    super(target, source);
  }

    @Override
    public void bind(final ViewBinderBase.Finder finder, final T target, Object source)
    {
        // Without this call, _swipeRefreshLayout would never be set for this page.
        super.bind(finder, target, source);

        // All four views are required; a layout missing any of them fails bind.
        target._storeName = finder.castView(finder.findRequiredView(source, R.id.store_title, "field '_storeName'"), R.id.store_title, "field '_storeName'");
        target._storeInfo = finder.castView(finder.findRequiredView(source, R.id.store_info, "field '_storeInfo'"), R.id.store_info, "field '_storeInfo'");
        target._storeDate = finder.castView(finder.findRequiredView(source, R.id.store_date, "field '_storeDate'"), R.id.store_date, "field '_storeDate'");
        // _toolbar is taken from R.id.toolbar; each nested call does the lookup and then the cast
        // to the field's type.
        target._toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'"), R.id.toolbar, "field '_toolbar'");
    }


    @Override
    public void unbind(T target)
    {
        // Super also clears the optional refresh layout field.
        super.unbind(target);

        target._storeName = null;
        target._storeInfo = null;
        target._storeDate = null;
        target._toolbar = null;
    }
}
