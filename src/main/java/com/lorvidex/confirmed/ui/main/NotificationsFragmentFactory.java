/*
 * Singleton factory behind MainActivity.Screen.NOTIFICATIONS. Each create call returns a new
 * NotificationsFragment, so the shared instance can be used from the enum constant without holding
 * state.
 */
package com.lorvidex.confirmed.ui.main;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.notifications.NotificationsFragment;

final class NotificationsFragmentFactory implements MainActivity.ScreenFactory {

    private final static NotificationsFragmentFactory INSTANCE = new NotificationsFragmentFactory();

    private NotificationsFragmentFactory() {}

    public static MainActivity.ScreenFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public BaseFragment create() {
        return new NotificationsFragment();
    }
}
