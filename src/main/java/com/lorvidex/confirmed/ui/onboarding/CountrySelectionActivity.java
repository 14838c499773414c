/*
 * Screen host whose only customisation is the fragment it supplies, a fresh country-selection
 * fragment from its factory.
 */
package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class CountrySelectionActivity extends FragmentPlaceholderActivity {

    @Override
    protected BaseFragment createFragment() {
        return CountrySelectionFragment.newInstance();
    }
}
