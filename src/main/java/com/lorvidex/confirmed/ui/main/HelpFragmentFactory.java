/*
 * Singleton factory behind MainActivity.Screen.HELP. Each create call returns a new HelpFragment,
 * and the shared instance holds no state.
 */
package com.lorvidex.confirmed.ui.main;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.help.HelpFragment;

final class HelpFragmentFactory implements MainActivity.ScreenFactory {

    private final static HelpFragmentFactory INSTANCE = new HelpFragmentFactory();

    private HelpFragmentFactory() {}

    public static MainActivity.ScreenFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public BaseFragment create() {
        return new HelpFragment();
    }
}
