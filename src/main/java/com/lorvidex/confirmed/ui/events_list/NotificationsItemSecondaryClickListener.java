package com.lorvidex.confirmed.ui.events_list;

import android.view.View;

/**
 * Forwards a view click to the item's callbacks: dismissNotificationsPopup(), separate from the
 * main click.
 */
final class NotificationsItemSecondaryClickListener implements View.OnClickListener
{
  private final NotificationsRecyclerItem item;

  private NotificationsItemSecondaryClickListener(NotificationsRecyclerItem item) {
    this.item = item;
  }

  public static View.OnClickListener create(NotificationsRecyclerItem item)
  {
    return new NotificationsItemSecondaryClickListener(item);
  }

  @Override
  public void onClick(View view)
  {
    this.item.callbacks.dismissNotificationsPopup();
  }
}
