/*
 * Hosts the pickup-complete screen; createFragment returns a fresh PickupCompleteFragment on each
 * call.
 */
package com.lorvidex.confirmed.ui.event_details.voucher;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class PickupCompleteActivity extends FragmentPlaceholderActivity {

    @Override
    protected BaseFragment createFragment() {
        return new PickupCompleteFragment();
    }
}
