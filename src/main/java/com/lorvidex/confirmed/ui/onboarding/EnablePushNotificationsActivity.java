package com.lorvidex.confirmed.ui.onboarding;

import com.lorvidex.confirmed.ui.BaseFragment;
import com.lorvidex.confirmed.ui.FragmentPlaceholderActivity;

public class EnablePushNotificationsActivity extends FragmentPlaceholderActivity {

    @Override
    protected BaseFragment createFragment() {
        // The static newInstance() factory returns the page with its arguments already set.
        return EnablePushNotificationsFragment.newInstance();
    }

}
