/*
 * Click listener that opens app settings through the notifications item's callbacks, built only
 * through create.
 */
package com.lorvidex.confirmed.ui.events_list;

import android.view.View;

/**
 * Forwards a view click to the item's callbacks: openAppSettings().
 */
final class NotificationsItemClickListener implements View.OnClickListener
{
  private final NotificationsRecyclerItem item;

  private NotificationsItemClickListener(NotificationsRecyclerItem item) {
    this.item = item;
  }

  public static View.OnClickListener create(NotificationsRecyclerItem item)
  {
    return new NotificationsItemClickListener(item);
  }

  @Override
  public void onClick(View view)
  {
    // callbacks is read at click time, so it must be set on the item before the first click.
    this.item.callbacks.openAppSettings();
  }
}
