/*
 * Stateless singleton factory that MainActivity.Screen.HOME uses to build a new
 * ReleaseEventsFragment each time that screen needs a fresh fragment instance.
 */
package com.lorvidex.confirmed.ui.main;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.events_list.ReleaseEventsFragment;

final class EventsFragmentFactory implements MainActivity.ScreenFactory {

    private final static EventsFragmentFactory INSTANCE = new EventsFragmentFactory();

    private EventsFragmentFactory() {}

    public static MainActivity.ScreenFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public BaseFragment create() {
        return new ReleaseEventsFragment();
    }
}
