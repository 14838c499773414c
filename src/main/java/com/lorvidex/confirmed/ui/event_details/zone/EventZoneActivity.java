/*
 * Hosts EventZoneFragment in the placeholder activity with the toolbar shown, titled with the
 * selected-zone status string.
 */
package com.lorvidex.confirmed.ui.event_details.zone;

import com.lorvidex.confirmed.LocalStrings;
import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;
import com.gpshopper.adidas.R;

import javax.inject.Inject;

public class EventZoneActivity extends FragmentPlaceholderActivity {

    /**
     * getToolbarTitle reads this, so injection must finish before the title is requested.
     */
    @Inject
    LocalStrings strings;

    @Override
    protected BaseFragment createFragment() {
        return new EventZoneFragment();
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected String getToolbarTitle() {
       return strings.getString(R.string.detail_status_zone_title_selected);
    }
}
