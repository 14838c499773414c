/*
 * Loads the inbox for NotificationsView through ServerDataPresenter, with
 * NotificationsRequestFunction as the loader, and routes item clicks to navigation. It registers
 * on the default EventBus after restoring state and unregisters in onDestroy. A FlagEvent triggers
 * a refresh. An IntValueEvent marks a pending message type on the view and forces a reload so the
 * fragment can open that message.
 */
package com.lorvidex.confirmed.ui.notifications;

import android.os.Bundle;

import com.lorvidex.confirmed.ActivityNavigator;
import com.lorvidex.confirmed.Logger;
import com.lorvidex.confirmed.data.DataManager;
import com.lorvidex.confirmed.data.events2.FlagEvent;
import com.lorvidex.confirmed.data.events2.IntValueEvent;
import com.lorvidex.confirmed.data.models.InboxMessage;
import com.lorvidex.confirmed.data.models.InboxMessageList;
import com.lorvidex.confirmed.ui.ServerDataPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationsListPresenter extends ServerDataPresenter<NotificationsView, Void, InboxMessageList> {

    public NotificationsListPresenter(NotificationsFragment notificationsFragment, DataManager dataRepository) {
        super(notificationsFragment, dataRepository, NotificationsRequestFunction.getInstance(), null);
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        // Registration here must be paired with the unregister in onDestroy. Registering
        // the same subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // The empty-state row is removed before the base refresh is called.
        getView().clearItems();
        super.onRefresh();
    }

    @Override
    protected boolean isEmpty(InboxMessageList result) {
        // A list with no messages counts as empty; getMessages must not return null here.
        return result.getMessages().isEmpty();
    }

    void openNotification(InboxMessage message) {
        ActivityNavigator.openNotificationTarget(getFragment().getActivity(), message);
    }

    void openLogin() {
        ActivityNavigator.openAccountEmail(getFragment());
    }

    @Subscribe
    public void onMessageEvent(FlagEvent event) {
        Logger.logDebug("NotificationsListPresenter user authentication changed");
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntValueEvent event) {
        // Records the event as pending with the error flag set. The forced reload then lets
        // onLoaded open the matching message.
        getView().setPendingEvent(event.getValue(), true);
        reload(true);
    }
}
