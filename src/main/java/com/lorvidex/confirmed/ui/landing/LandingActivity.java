/*
 * Activity whose only content is a new LandingFragment, which it supplies to the
 * FragmentPlaceholderActivity base through createFragment.
 */
package com.lorvidex.confirmed.ui.landing;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class LandingActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        return LandingFragment.newInstance();
    }
}
