/*
 * Hosts a PickupLocationFragment with a toolbar, an up button and the localized pick-up title.
 * getToolbarTitle reads localStrings, which this class never assigns itself.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

public class PickupLocationActivity extends FragmentPlaceholderActivity {
    LocalStrings localStrings;

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
        return localStrings.getString(R.string.event_pick_up_title);
    }

    @Override
    protected BaseFragment createFragment() {
        return new PickupLocationFragment();
    }
}
