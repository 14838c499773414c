package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class OnboardingActivity extends FragmentPlaceholderActivity {

    @Override
    protected BaseFragment createFragment() {
        // The static newInstance() factory returns a new, argument-free onboarding fragment.
        return OnboardingFragment.newInstance();
    }

}
