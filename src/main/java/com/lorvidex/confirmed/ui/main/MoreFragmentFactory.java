/*
 * Singleton factory behind MainActivity.Screen.MORE. Every create call builds a new MoreFragment,
 * and the shared instance keeps no state.
 */
package com.lorvidex.confirmed.ui.main;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.more.MoreFragment;

final class MoreFragmentFactory implements MainActivity.ScreenFactory {

    private final static MoreFragmentFactory INSTANCE = new MoreFragmentFactory();

    private MoreFragmentFactory() {}

    public static MainActivity.ScreenFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public BaseFragment create() {
        return new MoreFragment();
    }
}
