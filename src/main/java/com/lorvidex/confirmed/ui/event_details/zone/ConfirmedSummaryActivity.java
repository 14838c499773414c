/*
 * Hosts a single ConfirmedSummaryFragment in the placeholder activity, which asks createFragment
 * for its content.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class ConfirmedSummaryActivity extends FragmentPlaceholderActivity {

    @Override
    protected BaseFragment createFragment() {
        return new ConfirmedSummaryFragment();
    }

}
