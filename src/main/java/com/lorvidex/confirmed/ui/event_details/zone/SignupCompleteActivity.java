/*
 * Placeholder activity that only hosts a new SignupCompleteFragment.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class SignupCompleteActivity extends FragmentPlaceholderActivity {
    @Override
    protected BaseFragment createFragment() {
        return new SignupCompleteFragment();
    }
}
