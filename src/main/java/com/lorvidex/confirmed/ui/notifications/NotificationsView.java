/*
 * Inbox data view plus the two calls the presenter makes on refresh and on an IntValueEvent.
 */
package com.lorvidex.confirmed.ui.notifications;

import com.lorvidex.confirmed.data.models.InboxMessageList;
import com.lorvidex.confirmed.views.DataView;

interface NotificationsView extends DataView<InboxMessageList> {

	void clearItems();

	void setPendingEvent(int type, boolean isError);

}
