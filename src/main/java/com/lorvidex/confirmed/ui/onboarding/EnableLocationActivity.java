package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class EnableLocationActivity extends FragmentPlaceholderActivity {

    /**
     * The static newInstance() factory returns the page with its arguments already set.
     */
    @Override
    protected BaseFragment createFragment() {
        return EnableLocationFragment.newInstance();
    }

}
